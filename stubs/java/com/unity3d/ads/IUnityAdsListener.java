/* Stand-in for the Unity Ads SDK's IUnityAdsListener: readiness and playback callbacks. Not the real SDK. */
package com.unity3d.ads;

/**
 * Receives Unity Ads events.
 */
public interface IUnityAdsListener {

    void onUnityAdsReady(String placementId);

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState result);

    void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}
