/* Stand-in for the MoPub SDK's MediaViewBinder: names a video native ad layout; only the layout id is kept. Not the real SDK. */
package com.mopub.nativeads;

/**
 * Layout binding for native ads with a media view.
 */
public class MediaViewBinder {

    final int layoutId;

    private MediaViewBinder(int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * Builds a MediaViewBinder. The view id setters are accepted, but only the layout id is kept,
     * because no ad content is filled in.
     */
    public static class Builder {

        private final int layoutId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder titleId(int titleId) {
            return this;
        }

        public Builder textId(int textId) {
            return this;
        }

        public Builder mediaLayoutId(int mediaLayoutId) {
            return this;
        }

        public Builder iconImageId(int iconImageId) {
            return this;
        }

        public Builder callToActionId(int callToActionId) {
            return this;
        }

        public Builder privacyInformationIconImageId(int privacyInformationIconImageId) {
            return this;
        }

        public Builder sponsoredTextId(int sponsoredTextId) {
            return this;
        }

        public MediaViewBinder build() {
            return new MediaViewBinder(layoutId);
        }
    }
}
