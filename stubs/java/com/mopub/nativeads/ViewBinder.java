/* Stand-in for the MoPub SDK's ViewBinder: names a native ad layout; only the layout id is kept. Not the real SDK. */
package com.mopub.nativeads;

/**
 * Layout binding for static native ads.
 */
public class ViewBinder {

    final int layoutId;

    private ViewBinder(int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * Builds a ViewBinder. The view id setters are accepted, but only the layout id is kept,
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

        public Builder mainImageId(int mainImageId) {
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

        public ViewBinder build() {
            return new ViewBinder(layoutId);
        }
    }
}
