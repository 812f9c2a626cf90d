/* Stand-in for the AppLovin SDK's AppLovinAdVideoPlaybackListener: start and end of a rewarded video. Not the real SDK. */
package com.applovin.sdk;

/**
 * Receives the start and the end of video playback.
 */
public interface AppLovinAdVideoPlaybackListener {

    void videoPlaybackBegan(AppLovinAd ad);

    void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched);
}
