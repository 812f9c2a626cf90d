package com.dalvara.chatandcall.simulation.Applications;

import android.app.Application;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import ads.config.AdConfig2;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds the ad settings that every screen reads. They are empty strings until the remote config
 * at AdConfig2.configUrl has been read, so adNetwork names no network and the screens take their
 * no-ad paths.
 */
public class MyApplication extends Application {

    public String admobNetwork = "admob";
    public String unityNetwork = "Unity";
    public String facebookNetwork = "facebook";

    public String adNetwork = "";
    public String publisherId = "";
    public String admobNativeId = "";
    public String admobRewardedId = "";
    public String admobInterstitialId = "";
    public String facebookNativeId = "";
    public String unityGameId = "";
    public String unityBannerId = "";
    public String unityInterstitialId = "";
    public String unityRewardedId = "";
    public Boolean unityTestMode = false;
    public String adcolonyAppId = "";
    public String adcolonyZoneId = "";
    public String vungleAppId = "";
    public String vungleMrecId = "";
    public String vungleInterstitialId = "";
    public String vungleRewardedId = "";
    public String mopubNativeId = "";
    public String mopubInterstitialId = "";
    public String mopubRewardedId = "";

    public InterstitialAd interstitialAd;

    @Override
    public void onCreate() {
        super.onCreate();
        interstitialAd = new InterstitialAd(this);
        // A closed interstitial is used up, so the next one starts loading at once.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        reloadConfig();
    }

    /**
     * Reads the config again off the main thread. The settings are applied on the main thread, so
     * the screens never see half of them. A fetch or parse that fails changes nothing. The URL
     * fetched is the one AdConfig2.configUrl holds when this is called.
     */
    public void reloadConfig() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final String configUrl = AdConfig2.configUrl;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final JSONObject adsController = new JSONObject(fetchConfig(configUrl))
                            .getJSONObject(AdConfig2.adsControllerName);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            applyConfig(adsController);
                        }
                    });
                } catch (Exception e) {
                    Log.d("config", "Config not loaded: " + e);
                }
            }
        }).start();
    }

    public static String fetchConfig(String configUrl) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(configUrl).openConnection();
        connection.setConnectTimeout(AdConfig2.timeoutMillis);
        connection.setReadTimeout(AdConfig2.timeoutMillis);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    /**
     * A key missing from the config keeps the value that the field already holds.
     */
    public void applyConfig(JSONObject ads) {
        adNetwork = ads.optString(AdConfig2.networkAdsName, adNetwork);
        publisherId = ads.optString(AdConfig2.admobIdKey, publisherId);
        admobNativeId = ads.optString(AdConfig2.nativeAdmobKey, admobNativeId);
        admobRewardedId = ads.optString(AdConfig2.rewardAdmobKey, admobRewardedId);
        admobInterstitialId = ads.optString(AdConfig2.interstitialAdmobKey, admobInterstitialId);
        facebookNativeId = ads.optString(AdConfig2.nativeFacebookKey, facebookNativeId);
        unityGameId = ads.optString(AdConfig2.unityGameIdKey, unityGameId);
        unityBannerId = ads.optString(AdConfig2.unityBannerKey, unityBannerId);
        unityInterstitialId = ads.optString(AdConfig2.unityInterstitialKey, unityInterstitialId);
        unityRewardedId = ads.optString(AdConfig2.unityRewardKey, unityRewardedId);
        unityTestMode = ads.optBoolean(AdConfig2.unityTestKey, unityTestMode);
        adcolonyAppId = ads.optString(AdConfig2.adcoloAppId, adcolonyAppId);
        adcolonyZoneId = ads.optString(AdConfig2.adcoloInterstitialId, adcolonyZoneId);
        vungleAppId = ads.optString(AdConfig2.vungleAppId, vungleAppId);
        vungleMrecId = ads.optString(AdConfig2.vungleMercNativeId, vungleMrecId);
        vungleInterstitialId = ads.optString(AdConfig2.vungleInterstitialId, vungleInterstitialId);
        vungleRewardedId = ads.optString(AdConfig2.vungleRewardId, vungleRewardedId);
        mopubNativeId = ads.optString(AdConfig2.mopubNativeId, mopubNativeId);
        mopubInterstitialId = ads.optString(AdConfig2.mopubInterstitialId, mopubInterstitialId);
        mopubRewardedId = ads.optString(AdConfig2.mopubRewardId, mopubRewardedId);
        AdConfig2.loaded = true;

        interstitialAd.setAdUnitId(admobInterstitialId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the AdMob interstitial when one is loaded; closing it loads the next. With none
     * loaded, a load starts for the next call.
     */
    public void showInterstitialAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Plays a raw sound once and releases the player when it completes.
     */
    public void playSound(Context context, int rawId) {
        MediaPlayer player = MediaPlayer.create(context, rawId);
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
    }
}
