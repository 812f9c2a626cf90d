/* Stand-in for the MoPub SDK's MoPubRewardedVideos: rewarded videos that always load and play to completion. Not the real SDK. */
package com.mopub.mobileads;

import android.os.Handler;
import android.os.Looper;

import com.mopub.common.MoPubReward;

import java.util.HashSet;
import java.util.Set;

/**
 * Rewarded videos by ad unit id. The main menu loads its ad unit once and shows it for each locked
 * card, so a loaded ad unit stays available after a show.
 */
public class MoPubRewardedVideos {

    private static final Set<String> loadedAdUnitIds = new HashSet<>();
    private static MoPubRewardedVideoListener rewardedVideoListener;

    private MoPubRewardedVideos() {
    }

    public static void setRewardedVideoListener(MoPubRewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    /**
     * Loads a video, posted: the ad unit becomes available, then onRewardedVideoLoadSuccess goes to
     * the listener set at that moment.
     */
    public static void loadRewardedVideo(String adUnitId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loadedAdUnitIds.add(adUnitId);
            MoPubRewardedVideoListener listener = rewardedVideoListener;
            if (listener != null) {
                listener.onRewardedVideoLoadSuccess(adUnitId);
            }
        });
    }

    public static boolean hasRewardedVideo(String adUnitId) {
        return loadedAdUnitIds.contains(adUnitId);
    }

    /**
     * Plays a loaded video to completion. Started, completed and closed are posted, each to the
     * listener set when it runs. Does nothing when the ad unit has no video.
     */
    public static void showRewardedVideo(String adUnitId) {
        if (!hasRewardedVideo(adUnitId)) {
            return;
        }
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> {
            MoPubRewardedVideoListener listener = rewardedVideoListener;
            if (listener != null) {
                listener.onRewardedVideoStarted(adUnitId);
            }
        });
        mainHandler.post(() -> {
            MoPubRewardedVideoListener listener = rewardedVideoListener;
            if (listener != null) {
                listener.onRewardedVideoCompleted(Set.of(adUnitId), new MoPubReward());
            }
        });
        mainHandler.post(() -> {
            MoPubRewardedVideoListener listener = rewardedVideoListener;
            if (listener != null) {
                listener.onRewardedVideoClosed(adUnitId);
            }
        });
    }
}
