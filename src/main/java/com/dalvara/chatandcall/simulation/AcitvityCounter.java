/*
 * Runs a screen with four countdown slots that open ActivityWaitCall when a countdown ends, while
 * placing and showing ads from the network named by app.adNetwork. Tapping a slot resets the other
 * three, reads the slot's string resource in selectDurationFromResource to pick a label, converts
 * it to milliseconds in applyDurationLabel and runs one CountDownTimer whose ticks redraw the slot
 * text through updateTimerText. All slots share countDownTimer, remainingMillis and isCounting, so
 * only one countdown exists at a time, and starting or cancelling any slot acts on it. onCreate
 * must call initAds first because initAds assigns app, which banner loading, the click handlers
 * and the lifecycle methods all read. Each network has its own load path in initAds or
 * loadBannerAd and its own show path in startCounterSlot, which tries to show an interstitial
 * every time a countdown starts.
 */
package com.dalvara.chatandcall.simulation;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyUserMetadata;
import com.adcolony.sdk.AdColonyZone;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import base.BaseActivity;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MediaViewBinder;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.MoPubVideoNativeAdRenderer;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;
import com.dalvara.chatandcall.simulation.Applications.MyApplication;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import java.util.Locale;
import java.util.Random;

import ads.config.AdConfig2;
import ads.config.ToastHelper;

import com.vungle.warren.InitCallback;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.VungleNativeAd;

import com.vungle.warren.error.VungleException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

public class AcitvityCounter extends BaseActivity {

    /**
     * Four slots, each made of a clickable layout, a call icon, a cancel icon and a countdown
     * text; the views of slot N share the suffix N and are always passed together to
     * startCounterSlot and stopCounterSlot.
     */
    public LinearLayout counterLayout1, counterLayout2, counterLayout3, counterLayout4;
    public ImageView callIcon1, cancelIcon1, callIcon2, cancelIcon2,
            callIcon3, cancelIcon3, callIcon4, cancelIcon4;
    public TextView counterText1, counterText2, counterText3, counterText4;
    /**
     * Set by setSeconds or setMinutes; remainingMillis starts equal to it and is then lowered by
     * each timer tick, and updateTimerText reads only remainingMillis.
     */
    public int durationMillis = 0;
    public long remainingMillis = 0;
    /**
     * One timer shared by all four slots; each new countdown replaces this reference, so only the
     * latest timer can be cancelled through it.
     */
    public CountDownTimer countDownTimer;
    /**
     * Set true by a tick and false on finish; stopCounterSlot and selectDurationFromResource
     * cancel countDownTimer only while it is true, which also keeps them from dereferencing a
     * timer that was never created.
     */
    public boolean isCounting = false;
    public FrameLayout adFrame;
    public ImageView backButton;

    public UnityBannerListener unityBannerListener;
    public LinearLayout mopubNativeLayout;
    public MoPubInterstitial mopubInterstitial;
    public RequestParameters mopubRequestParams;
    /**
     * Application object cast in initAds and again in initApp; its adNetwork string selects which
     * ad code runs throughout this class, so it must be assigned before any other method reads it.
     */
    public MyApplication app;

    public String logTag = "ADCOLONYS";

    /**
     * Last filled AdColony interstitial, stored by onRequestFilled and shown by startCounterSlot;
     * it stays null until a request fills.
     */
    public AdColonyInterstitial adColonyInterstitial;
    public AdColonyAdOptions adColonyOptions;
    public AdColonyInterstitialListener adColonyListener;
    public RelativeLayout mrecContainer;
    /**
     * Held so that onBackPressed can end display of the Vungle MREC ad; set by vungleMrecListener
     * and null when no ad was fetched.
     */
    public VungleNativeAd vungleNativeAd;

    public com.facebook.ads.NativeAd facebookNativeAd;
    public UnifiedNativeAd unifiedNativeAd;
    public AppLovinInterstitialAdDialog appLovinInterstitialDialog;

    /**
     * Leaving with the back key tears down the Unity banner, and under the Vungle network also
     * ends display of the MREC ad if one was fetched.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        UnityBanners.destroy();
        if(app.adNetwork.equals("Vungle")) {
            if(vungleNativeAd!=null) {
                vungleNativeAd.finishDisplayingAd();
            }
        }
    }

    /**
     * initAds runs before bindViews and loadBannerAd because it assigns app, which loadBannerAd
     * reads directly and the click handlers read through startCounterSlot; adFrame is looked up
     * before loadBannerAd hands it to the native ad loaders.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_counter);
        initAds();
        bindViews();
        adFrame = findViewById(R.id.frame_ad);
        backButton = findViewById(R.id.back);
        loadBannerAd();
        // The on-screen back button destroys the Unity banner and finishes the activity directly
        // rather than through onBackPressed.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityBanners.destroy();
                AcitvityCounter.this.finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A countdown still running when the screen is left is cancelled, so no call follows.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The AdMob native ad held from loadUnifiedAd, if one loaded, is released together with
        // the activity.
        if (unifiedNativeAd != null) {
            unifiedNativeAd.destroy();
        }
    }

    /**
     * On each resume the banner listener is reattached and the Unity banner reloaded whenever the
     * Unity Ads SDK reports itself initialized, whatever network is selected.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (UnityAds.isInitialized()) {
            UnityBanners.setBannerListener(unityBannerListener);
            UnityBanners.loadBanner(this, app.unityBannerId);
        }
        if(app.adNetwork.equals("Adcolony")) {
            // An AdColony interstitial is requested when none has been delivered yet, or when isExpired()
            // on the held one returns true. The same listener and options are used each time.
            if (adColonyInterstitial == null || adColonyInterstitial.isExpired()) {
                AdColony.requestInterstitial(app.adcolonyZoneId, adColonyListener, adColonyOptions);
            }
        }
    }

    /**
     * Convert a duration label into the countdown length.
     */
    public final void applyDurationLabel(String label) {
        // Labels are matched exactly; "90s" gives 90 000 ms while "1m" gives 60 000 ms. A label
        // outside this list leaves durationMillis and remainingMillis as they were.
        switch (label) {
            case "10s":
                setSeconds(10);
                break;
            case "20s":
                setSeconds(20);
                break;
            case "30s":
                setSeconds(30);
                break;
            case "40s":
                setSeconds(40);
                break;
            case "50s":
                setSeconds(50);
                break;
            case "60s":
                setSeconds(60);
                break;
            case "70s":
                setSeconds(70);
                break;
            case "80s":
                setSeconds(80);
                break;
            case "90s":
                setSeconds(90);
                break;
            case "1m":
                setMinutes(1);
                break;
            case "2m":
                setMinutes(2);
                break;
            case "3m":
                setMinutes(3);
                break;
            case "4m":
                setMinutes(4);
                break;
            case "5m":
                setMinutes(5);
                break;
            case "6m":
                setMinutes(6);
                break;
            case "7m":
                setMinutes(7);
                break;
            case "8m":
                setMinutes(8);
                break;
            case "9m":
                setMinutes(9);
                break;
            case "10m":
                setMinutes(10);
                break;
        }
    }

    /**
     * Launch ActivityWaitCall for the given person.
     */
    public final void launchWaitCall(int personCode) {
        // The Unity banner is destroyed before leaving this screen for the call. The person code
        // goes in the extra keyed by ActivityWaitCall.EXTRA_CONTACT.
        UnityBanners.destroy();
        Intent mIntent = new Intent(getApplicationContext(), ActivityWaitCall.class);
        mIntent.putExtra(ActivityWaitCall.EXTRA_CONTACT, personCode);
        startActivity(mIntent);
    }

    /**
     * Set the countdown length in minutes.
     */
    public final void setMinutes(int minutes) {
        // Both fields get the same value, computed in int arithmetic; 3 gives 3 * 60 * 1000 = 180
        // 000 ms, and the largest label, "10m", gives 600 000.
        remainingMillis = durationMillis = minutes * 60 * 1000;
    }

    /**
     * Set the countdown length in seconds.
     */
    public final void setSeconds(int seconds) {
        // For example, 40 gives 40 000 ms for both fields.
        remainingMillis = durationMillis = seconds * 1000;
    }

    /**
     * Fallback used by startCounterSlot for networks that have no branch there; it reassigns app
     * and asks it to show its own interstitial.
     */
    public final void initApp() {
        app = (MyApplication) getApplicationContext();
        app.showInterstitialAd();
    }

    /**
     * Sets app and prepares the ads of the network named by app.adNetwork. Every branch, including
     * the final else, also calls loadUnityBanner, so the Unity banner is requested for any network
     * value.
     */
    public final void initAds() {
        app = (MyApplication) getApplicationContext();
        if(app.adNetwork.equals("Unity")){
            loadUnityBanner(app.unityGameId, app.unityTestMode, app.unityBannerId);
        } else if(app.adNetwork.equals("Mopub")) {
            // The MoPub interstitial starts loading before the SDK is initialized, while the
            // native request below is made only inside onInitializationFinished, once the SDK
            // reports ready.
            loadMopubInterstitial();
            loadUnityBanner(app.unityGameId, app.unityTestMode, app.unityBannerId);
            SdkConfiguration additionalConfiguration = new SdkConfiguration.Builder(app.mopubNativeId)
                    .withLogLevel(MoPubLog.LogLevel.NONE)
                    .build();
            MoPub.initializeSdk(this, additionalConfiguration, new SdkInitializationListener() {
                @Override
                public void onInitializationFinished() {
                    Log.i(logTag, "onInitializationFinished: ");
                    // The native container is looked up here, after setContentView; if it is
                    // missing, the load handler reports it by toast instead of throwing.
                    mopubNativeLayout = findViewById(R.id.mopub_native);
                    final com.mopub.nativeads.NativeAd.MoPubNativeEventListener mopubNativeEventListener = new com.mopub.nativeads.NativeAd.MoPubNativeEventListener() {
                        @Override
                        public void onImpression(View view) {}
                        @Override
                        public void onClick(View view) {}
                    };
                    MoPubNative moPubNative = new MoPubNative(getApplicationContext(), app.mopubNativeId, new MoPubNative.MoPubNativeNetworkListener() {
                        @Override
                        public void onNativeLoad(final com.mopub.nativeads.NativeAd nativeAd) {
                            // Each loaded native ad is turned into a view by AdapterHelper and
                            // appended to mopubNativeLayout; the attached event listener's
                            // impression and click hooks do nothing.
                            View view = new AdapterHelper(getApplicationContext(), 0,2).getAdView(null, null, nativeAd, new ViewBinder.Builder(0).build());
                            nativeAd.setMoPubNativeEventListener(mopubNativeEventListener);
                            if (mopubNativeLayout != null) {
                                mopubNativeLayout.addView(view);
                            } else {
                                ToastHelper.show(getApplicationContext(), " failed to show. Ad container is null.");
                            }
                        }
                        @Override
                        public void onNativeFail(NativeErrorCode errorCode) {
                            ToastHelper.show(getApplicationContext()," failed to load: " + errorCode.toString());
                        }
                    });
                    // Two renderers are registered: a static one bound to nativemopub and a video
                    // one bound to video_ad_list_item. Both map the same title, text, icon,
                    // call-to-action, privacy and sponsored ids, and differ only in a main image
                    // versus a media layout.
                    final MoPubStaticNativeAdRenderer staticRendere = new MoPubStaticNativeAdRenderer(
                            new ViewBinder.Builder(R.layout.nativemopub)
                                    .titleId(R.id.native_title)
                                    .textId(R.id.native_text)
                                    .mainImageId(R.id.native_main_image)
                                    .iconImageId(R.id.native_icon_image)
                                    .callToActionId(R.id.native_cta)
                                    .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                                    .sponsoredTextId(R.id.native_sponsored_text_view)
                                    .build());
                    final MoPubVideoNativeAdRenderer videoRenderer = new MoPubVideoNativeAdRenderer(
                            new MediaViewBinder.Builder(R.layout.video_ad_list_item)
                                    .titleId(R.id.native_title)
                                    .textId(R.id.native_text)
                                    .mediaLayoutId(R.id.native_media_layout)
                                    .iconImageId(R.id.native_icon_image)
                                    .callToActionId(R.id.native_cta)
                                    .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                                    .sponsoredTextId(R.id.native_sponsored_text_view)
                                    .build());
                    moPubNative.registerAdRenderer(staticRendere);
                    moPubNative.registerAdRenderer(videoRenderer);
                    moPubNative.makeRequest(mopubRequestParams);
                }
            });
            // Forwards this activity's creation to the MoPub SDK.
            MoPub.onCreate(this);
        } else if(app.adNetwork.equals("Vungle")) {
            // Both Vungle placements are loaded only after init succeeds; the MREC one is rendered
            // by vungleMrecListener, and the interstitial one is only cached here and later played
            // by playVungleAd. Init errors and auto-cache events are ignored.
            Vungle.init(app.vungleAppId ,getApplicationContext(), new InitCallback() {
                @Override
                public void onSuccess() {
                    Vungle.loadAd(app.vungleMrecId, vungleMrecListener);
                    Vungle.loadAd(app.vungleInterstitialId, vungleInterstitialListener);
                }

                @Override
                public void onAutoCacheAdAvailable(String s) {

                }

                @Override
                public void onError(VungleException errorInfo) {

                }
            });
            loadUnityBanner(app.unityGameId, app.unityTestMode, app.unityBannerId);
        } else if(app.adNetwork.equals("Applovin")) {
            // The AppLovin dialog is created once here and shown on every slot start; AppLovin's
            // native view is loaded separately by loadBannerAd.
            appLovinInterstitialDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this), this);
            loadUnityBanner(app.unityGameId, app.unityTestMode, app.unityBannerId);
        } else if(app.adNetwork.equals("Adcolony")) {
            // The options object receives the user metadata, and the same instance is kept in
            // adColonyOptions so later requests reuse it.
            final AdColonyUserMetadata userMetadata = new AdColonyUserMetadata();
            final AdColonyAdOptions adOptions = new AdColonyAdOptions();
            adOptions.setUserMetadata(userMetadata);
            adColonyOptions = adOptions;
            // The reward callback only writes a debug log line.
            AdColony.setRewardListener(new AdColonyRewardListener() {
                @Override
                public void onReward(AdColonyReward e) {
                    Log.d("onReward", "onRewardcha2");
                }
            });
            // One listener serves all requests: a fill replaces adColonyInterstitial, and
            // onExpiring requests a replacement with the same listener (this) and options, so a
            // new fill is already pending when the held ad expires.
            adColonyListener = new AdColonyInterstitialListener() {
                @Override
                public void onRequestFilled(final AdColonyInterstitial ad) {
                    adColonyInterstitial = ad;
                    Log.d(logTag, "onRequestFilled");
                }
                @Override
                public void onRequestNotFilled(final AdColonyZone error) {
                    Log.d(logTag, "onRequestNotFilled");
                }
                @Override
                public void onExpiring(AdColonyInterstitial ad) {
                    AdColony.requestInterstitial(app.adcolonyZoneId,
                            this, adColonyOptions);
                    Log.d(logTag, "onExpiring");
                }
                @Override
                public void onOpened(AdColonyInterstitial ad) {
                    Log.d(logTag, "onOpened");
                }
            };
            // The first request is made here; onResume runs right after onCreate and, if no fill
            // has arrived yet, requests again with the same listener.
            AdColony.requestInterstitial(app.adcolonyZoneId, adColonyListener, adColonyOptions);
            loadUnityBanner(app.unityGameId, app.unityTestMode, app.unityBannerId);
        } else {
            loadUnityBanner(app.unityGameId, app.unityTestMode, app.unityBannerId);
        }
    }

    /**
     * Looks up the sixteen views of the four slots and only then wires listeners, since
     * setClickListeners dereferences every slot layout and cancel icon.
     */
    public final void bindViews() {
        counterLayout1 = findViewById(R.id.counter1);
        callIcon1 = findViewById(R.id.counter_call1);
        cancelIcon1 = findViewById(R.id.counter_cancel1);
        counterText1 = findViewById(R.id.counterText1);
        counterLayout2 = findViewById(R.id.counter2);
        callIcon2 = findViewById(R.id.counter_call2);
        cancelIcon2 = findViewById(R.id.counter_cancel2);
        counterText2 = findViewById(R.id.counterText2);
        counterLayout3 = findViewById(R.id.counter3);
        callIcon3 = findViewById(R.id.counter_call3);
        cancelIcon3 = findViewById(R.id.counter_cancel3);
        counterText3 = findViewById(R.id.counterText3);
        counterLayout4 = findViewById(R.id.counter4);
        callIcon4 = findViewById(R.id.counter_call4);
        cancelIcon4 = findViewById(R.id.counter_cancel4);
        counterText4 = findViewById(R.id.counterText4);
        setClickListeners();
    }

    /**
     * Creates and loads the MoPub interstitial; the listener reloads after a failure and after
     * each dismissal so another ad is pending for the next slot start. Load, show and click events
     * are ignored.
     */
    public void loadMopubInterstitial() {
        mopubInterstitial = new MoPubInterstitial(this, app.mopubInterstitialId);
        mopubInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                mopubInterstitial.load();
            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                mopubInterstitial.load();
            }

            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial interstitial) {
            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial interstitial) {
            }
        });
        mopubInterstitial.load();
    }

    /**
     * Shows the interstitial only if it has loaded; otherwise a short toast appears and no new
     * load is started here, so the listener's reloads are what supply the next ad.
     */
    public void showMopubInterstitial() {
        if (mopubInterstitial.isReady()) {
            mopubInterstitial.show();
        } else {
            Toast.makeText(getApplicationContext(), " ad is not ready", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Tapping a slot resets the other three slots' views and then starts its own with its own
     * string resource; tapping a cancel icon resets only that slot. Because all slots share one
     * timer, the stops cancel a running countdown (while isCounting is true) before the new one
     * replaces countDownTimer.
     */
    public final void setClickListeners() {
        counterLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopCounterSlot(callIcon2, cancelIcon2, counterText2);
                stopCounterSlot(callIcon3, cancelIcon3, counterText3);
                stopCounterSlot(callIcon4, cancelIcon4, counterText4);
                startCounterSlot(callIcon1, cancelIcon1, counterText1, counterLayout1, R.string.button_counter1);

            }
        });

        cancelIcon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopCounterSlot(callIcon1, cancelIcon1, counterText1);
            }
        });

        counterLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopCounterSlot(callIcon1, cancelIcon1, counterText1);
                stopCounterSlot(callIcon3, cancelIcon3, counterText3);
                stopCounterSlot(callIcon4, cancelIcon4, counterText4);
                startCounterSlot(callIcon2, cancelIcon2, counterText2, counterLayout2, R.string.button_counter2);
            }
        });

        cancelIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopCounterSlot(callIcon2, cancelIcon2, counterText2);
            }
        });

        counterLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopCounterSlot(callIcon1, cancelIcon1, counterText1);
                stopCounterSlot(callIcon2, cancelIcon2, counterText2);
                stopCounterSlot(callIcon4, cancelIcon4, counterText4);
                startCounterSlot(callIcon3, cancelIcon3, counterText3, counterLayout3, R.string.button_counter3);

            }
        });

        cancelIcon3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopCounterSlot(callIcon3, cancelIcon3, counterText3);
            }
        });

        counterLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopCounterSlot(callIcon1, cancelIcon1, counterText1);
                stopCounterSlot(callIcon2, cancelIcon2, counterText2);
                stopCounterSlot(callIcon3, cancelIcon3, counterText3);
                startCounterSlot(callIcon4, cancelIcon4, counterText4, counterLayout4, R.string.button_counter4);

            }
        });

        cancelIcon4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopCounterSlot(callIcon4, cancelIcon4, counterText4);
            }
        });
    }

    /**
     * Chooses the ad for adFrame: an AdMob native ad for the network named by app.admobNetwork and
     * also for Adcolony and Unity, a Facebook native ad for the network named by
     * app.facebookNetwork, and AppLovin's in-layout native view for Applovin. Vungle and MoPub
     * place their ads from initAds, and any other value shows nothing here. Exceptions from the
     * two native loaders are caught and printed.
     */
    public final void loadBannerAd() {
        if (app.adNetwork.equals(app.admobNetwork)||app.adNetwork.equals("Adcolony")||app.adNetwork.equals("Unity")){
            try {
                loadUnifiedAd(adFrame, app.admobNativeId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (app.adNetwork.equals(app.facebookNetwork)){
            try {
                loadFacebookAd(adFrame, app.facebookNativeId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (app.adNetwork.equals("Applovin")){
            // The AppLovin native view in the layout is loaded and made visible only on this
            // branch.
            AppLovinAdView nativeAd = findViewById(R.id.ad_view_lovin_nat);
            nativeAd.loadNextAd();
            nativeAd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Plays the cached interstitial placement with a default AdConfig; every playback callback is
     * empty, so the result is neither logged nor acted on.
     */
    public void playVungleAd() {
        Vungle.playAd(app.vungleInterstitialId, new AdConfig(), new PlayAdCallback() {
            @Override
            public void onAdStart(String s) {

            }

            @Override
            public void onError(String s, VungleException errorInfo) {

            }

            @Override
            public void onAdEnd(String s) {

            }

            @Override
            public void onAdClick(String s) {

            }

            @Override
            public void onAdEnd(String s, boolean flag, boolean flag1) {

            }

            @Override
            public void onAdRewarded(String s) {

            }

            @Override
            public void onAdLeftApplication(String s) {

            }
        });
    }

    /**
     * Swaps the call icon for the cancel icon, reveals the counter text with the bottom_up
     * animation, starts the countdown from the slot's label, then shows an interstitial for the
     * selected network. The AdColony branch shows nothing until a request has filled, Vungle plays
     * only once its SDK is initialized, and unlisted networks fall through to initApp.
     */
    public final void startCounterSlot(ImageView callIcon, ImageView cancelIcon,
                                  TextView counterText, LinearLayout counterLayout, int stringResID) {
        animateViewVisibility(callIcon, false, false);
        animateViewVisibility(cancelIcon, true, false);
        animateViewVisibility(counterText, true, true);
        selectDurationFromResource(counterLayout, counterText, stringResID, callIcon, cancelIcon);

        if(app.adNetwork.equals("Applovin")) {
            appLovinInterstitialDialog.show();
        } else if(app.adNetwork.equals("Unity")) {
            showUnityAd(app.unityInterstitialId);
        } else if(app.adNetwork.equals("Adcolony")){
            if(adColonyInterstitial!=null) {
                adColonyInterstitial.show();
            }
        } else if(app.adNetwork.equals("Vungle")){
            if (Vungle.isInitialized()) {
                playVungleAd();
            }
        } else if(app.adNetwork.equals("Mopub")) {
            showMopubInterstitial();
        } else {
            initApp();
        }
    }

    /**
     * Builds an AdMob loader for the given unit; each loaded ad is inflated from ad_unified,
     * filled by populateUnifiedAdView and replaces whatever the frame held. Load failures are
     * ignored, which leaves the frame unchanged.
     */
    public final void loadUnifiedAd(final FrameLayout frame, String adUnitId) {
        AdLoader.Builder builder = new AdLoader.Builder(this, adUnitId);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // destroy() is called on any previously held ad before the field is replaced, so only
                // the newest ad is kept.
                if (AcitvityCounter.this.unifiedNativeAd != null) {
                    AcitvityCounter.this.unifiedNativeAd.destroy();
                }
                AcitvityCounter.this.unifiedNativeAd = unifiedNativeAd;
                UnifiedNativeAdView unifiedAdlayout = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);
                populateUnifiedAdView(unifiedNativeAd, unifiedAdlayout);
                frame.removeAllViews();
                frame.addView(unifiedAdlayout);
            }
        });
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        });
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Reverses the views set by startCounterSlot: the call icon comes back, and the cancel icon
     * and text are hidden, the text with bottom_down. It cancels the shared timer whichever slot
     * started it, so a cancel on any slot stops a running countdown.
     */
    public final void stopCounterSlot(ImageView callIcon, ImageView cancelIcon, TextView counterText) {
        animateViewVisibility(callIcon, true, false);
        animateViewVisibility(cancelIcon, false, false);
        animateViewVisibility(counterText, false, true);
        if (isCounting) {
            countDownTimer.cancel();
        }
    }

    /**
     * When showing, visibility is set before the animation starts so that it plays on a visible
     * view; when hiding, bottom_down starts first and GONE is set right after, not when the
     * animation ends. For example, (counterText, false, true) animates out and hides, while
     * (callIcon, true, false) only shows.
     */
    public final void animateViewVisibility(View view, boolean setVisible, boolean applyAnim) {
        if (setVisible) {
            view.setVisibility(View.VISIBLE);
            if (applyAnim) {
                Animation mAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up);
                view.startAnimation(mAnimation);
            }
        } else {
            if (applyAnim) {
                Animation mAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_down);
                view.startAnimation(mAnimation);
            }
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Called from onFinish to re-enable the slot's layout once its countdown ends.
     */
    public final void setViewEnabled(View view, boolean setEnabled) {
        if (setEnabled) {
            view.setEnabled(true);
        } else {
            view.setEnabled(false);
        }
    }

    /**
     * Method to start countdown.
     */
    public final void startCountdown(final View counterLayout, final TextView counterText,
                                String durationString, final ImageView callIcon, final ImageView cancelIcon) {
        // applyDurationLabel has to run first, because the timer is built from the remainingMillis
        // it sets; ticks are requested every 1000 ms.
        applyDurationLabel(durationString);
        countDownTimer = new CountDownTimer(remainingMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // isCounting is set from the tick rather than when the timer is created.
                isCounting = true;
                // The text is redrawn only when the value has changed; a tick at 19 002 ms after a
                // 20 000 ms start sets remainingMillis to 19 002 and shows 00:19.
                if (millisUntilFinished != remainingMillis) {
                    remainingMillis = millisUntilFinished;
                    updateTimerText(counterText);
                }
            }

            @Override
            public void onFinish() {
                // On finish, the slot's layout is re-enabled and its views return to the idle
                // state before the call screen is opened.
                isCounting = false;
                setViewEnabled(counterLayout, true);
                animateViewVisibility(counterText, false, true);
                animateViewVisibility(callIcon, true, false);
                animateViewVisibility(cancelIcon, false, false);
                // A person code is drawn uniformly from 0 to 5 by picking a random index into
                // personList; when AdConfig2.loaded is false, the code 0 is passed instead.
                Random random = new Random();
                int[] personList = new int[]{0, 1, 2, 3, 4, 5};
                int personPosition = random.nextInt(personList.length);
                int personCode = personList[personPosition];
                Toast.makeText(getApplicationContext(), "Calling start", Toast.LENGTH_SHORT).show();
                if(AdConfig2.loaded){
                    launchWaitCall(personCode);
                } else {
                    launchWaitCall(0);
                }
            }
        }.start();
    }

    /**
     * Method to update countdown timer text.
     */
    public final void updateTimerText(TextView counterText) {
        // Integer division truncates: remainingMillis of 125 400 gives 125 s, which is 2 minutes
        // and 5 seconds, shown as 02:05.
        int minutes = (int) (remainingMillis / 1000) / 60;
        int seconds = (int) (remainingMillis / 1000) % 60;
        counterText.setText(String.format(Locale.getDefault(), "%02d:%02d",
                minutes, seconds));
    }

    /**
     * Select duration from a string resource.
     */
    public final void selectDurationFromResource(LinearLayout linearLayout, TextView counterText, int stringResId, ImageView callIcon, ImageView cancelIcon) {
        // A running countdown is cancelled here as well, before startCountdown replaces
        // countDownTimer.
        if (isCounting) {
            countDownTimer.cancel();
        }
        // Order matters here. "10 M" (ten minutes) is tested first, then the two-digit second
        // prefixes before the single-digit minute prefixes, so a label starting with "20" gives 20
        // seconds rather than 2 minutes. A label matching no prefix starts no new countdown.
        if (getString(stringResId).startsWith("10 M")) {
            startCountdown(linearLayout, counterText, "10m", callIcon, cancelIcon);
        } else if (getString(stringResId).startsWith("10")) {
            startCountdown(linearLayout, counterText, "10s", callIcon, cancelIcon);
        } else if (getString(stringResId).startsWith("20")) {
            startCountdown(linearLayout, counterText, "20s", callIcon, cancelIcon);
        } else if (getString(stringResId).startsWith("30")) {
            startCountdown(linearLayout, counterText, "30s", callIcon, cancelIcon);
        } else if (getString(stringResId).startsWith("40")) {
            startCountdown(linearLayout, counterText, "40s", callIcon, cancelIcon);
        } else if (getString(stringResId).startsWith("50")) {
            startCountdown(linearLayout, counterText, "50s", callIcon, cancelIcon);
        } else if (getString(stringResId).startsWith("60")) {
            startCountdown(linearLayout, counterText, "60s", callIcon, cancelIcon);
        } else if (getString(stringResId).startsWith("70")) {
            startCountdown(linearLayout, counterText, "70s", callIcon, cancelIcon);
        } else if (getString(stringResId).startsWith("80")) {
            startCountdown(linearLayout, counterText, "80s", callIcon, cancelIcon);
        } else if (getString(stringResId).startsWith("90")) {
            startCountdown(linearLayout, counterText, "90s", callIcon, cancelIcon);
        } else if (getString(stringResId).startsWith("1")) {
            startCountdown(linearLayout, counterText, "1m", callIcon, cancelIcon);
        } else if (getString(stringResId).startsWith("2")) {
            startCountdown(linearLayout, counterText, "2m", callIcon, cancelIcon);
        } else if (getString(stringResId).startsWith("3")) {
            startCountdown(linearLayout, counterText, "3m", callIcon, cancelIcon);
        } else if (getString(stringResId).startsWith("4")) {
            startCountdown(linearLayout, counterText, "4m", callIcon, cancelIcon);
        } else if (getString(stringResId).startsWith("5")) {
            startCountdown(linearLayout, counterText, "5m", callIcon, cancelIcon);
        } else if (getString(stringResId).startsWith("6")) {
            startCountdown(linearLayout, counterText, "6m", callIcon, cancelIcon);
        } else if (getString(stringResId).startsWith("7")) {
            startCountdown(linearLayout, counterText, "7m", callIcon, cancelIcon);
        } else if (getString(stringResId).startsWith("8")) {
            startCountdown(linearLayout, counterText, "8m", callIcon, cancelIcon);
        } else if (getString(stringResId).startsWith("9")) {
            startCountdown(linearLayout, counterText, "9m", callIcon, cancelIcon);
        }
    }

    /**
     * Binds the ad_unified child views to the ad view's asset slots, then fills each one. A null
     * body, call to action, price, store, rating or advertiser hides that view with INVISIBLE, so
     * the layout keeps its space, while a null icon uses GONE.
     */
    public final void populateUnifiedAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // setNativeAd is called last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);
        nativeAd.getVideoController();
    }

    /**
     * Creates a Facebook native ad and loads it; onAdLoaded renders only when the callback's ad is
     * the one still held in facebookNativeAd, so a load from an earlier instance is ignored. Load
     * errors and rendering exceptions are swallowed.
     */
    public final void loadFacebookAd(final FrameLayout frame, String placementId) {
        facebookNativeAd = new NativeAd(this, placementId);
        facebookNativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError error) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (facebookNativeAd != null && facebookNativeAd == ad) {
                    try {
                        renderFacebookAd(frame, facebookNativeAd);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        facebookNativeAd.loadAd();
    }

    /**
     * Clears any earlier view registration on the ad, adds a new NativeAdLayout to the frame and
     * shows the frame, then places the rendered template inside at full width and 500 px high. The
     * frame's existing children are not removed.
     */
    public final void renderFacebookAd(FrameLayout frameLayout, NativeAd ad) {
        ad.unregisterView();
        NativeAdLayout adView = new NativeAdLayout(getApplicationContext());
        frameLayout.addView(adView);
        frameLayout.setVisibility(View.VISIBLE);
        View nativeView = NativeAdView.render(getApplicationContext(), ad);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 500);
        adView.addView(nativeView, params);
    }

    /**
     * Creates a new banner listener, kept in unityBannerListener so onResume can reattach it, and
     * asks UnityBanners to load the banner with the given id.
     */
    public void loadUnityBanner(String gameID, Boolean testMode, String bannerId) {
        unityBannerListener = new UnityBannerListener();
        UnityBanners.setBannerListener(unityBannerListener);
        UnityBanners.loadBanner(this, bannerId);
    }

    /**
     * Shows the Unity Ads placement with the given id from this activity.
     */
    public void showUnityAd(String placementId) {
        UnityAds.show(this, placementId);
    }

    /**
     * On load, the banner view is removed from unity_ads_viewsteps before being added, so a view
     * that is already a child there is not added a second time. The other callbacks are empty.
     */
    public class UnityBannerListener implements IUnityBannerListener{
        @Override
        public void onUnityBannerLoaded(String s, View view) {
            ((ViewGroup) findViewById(R.id.unity_ads_viewsteps)).removeView(view);
            ((ViewGroup) findViewById(R.id.unity_ads_viewsteps)).addView(view);
        }

        @Override
        public void onUnityBannerUnloaded(String s) {

        }

        @Override
        public void onUnityBannerShow(String s) {

        }

        @Override
        public void onUnityBannerClick(String s) {

        }

        @Override
        public void onUnityBannerHide(String s) {

        }

        @Override
        public void onUnityBannerError(String s) {

        }
    }

    /**
     * Passed to Vungle.getNativeAd for the MREC placement; only errors are logged.
     */
    public final PlayAdCallback vunglePlaybackListener = new PlayAdCallback() {
        @Override
        public void onAdStart(String p0) {
        }

        @Override
        public void onError(String p0, VungleException errorInfo) {
            Log.d("vungless", "onError: "+errorInfo.getLocalizedMessage()+" "+errorInfo.getMessage());
        }

        @Override
        public void onAdEnd(String p0) {
        }

        @Override
        public void onAdClick(String p0) {

        }

        @Override
        public void onAdEnd(String p0, boolean p1, boolean s1) {

        }

        @Override
        public void onAdRewarded(String p0) {

        }

        @Override
        public void onAdLeftApplication(String p0) {

        }
    };

    /**
     * When the MREC placement loads, the ad is fetched with the MREC size and passed
     * vunglePlaybackListener. Nothing is attached if it comes back null, and the container is
     * shown only after the view is added.
     */
    public LoadAdCallback vungleMrecListener = new LoadAdCallback() {
        @Override
        public void onAdLoad(String s) {
            Log.d("vungless", "onAdLoadnativ: ");
            AdConfig adConfig = new AdConfig();
            // The MREC ad is requested muted, and mrecContainer is looked up again on each load.
            adConfig.setAdSize(AdConfig.AdSize.VUNGLE_MREC);
            adConfig.setMuted(true);
            mrecContainer = findViewById(R.id.container_merc);
            vungleNativeAd= Vungle.getNativeAd(app.vungleMrecId, adConfig, vunglePlaybackListener);
            if (vungleNativeAd == null)
                return;
            View nativeAdView = vungleNativeAd.renderNativeView();
            mrecContainer.addView(nativeAdView);
            mrecContainer.setVisibility(View.VISIBLE);

        }

        @Override
        public void onError(String s, VungleException errorInfo) {
            Log.d("vungless", "onError LoadAdCallback: "+errorInfo.getLocalizedMessage()+" "+errorInfo.getMessage());
        }
    };

    /**
     * The interstitial placement's load result is only logged; playVungleAd plays it later when a
     * slot starts.
     */
    public LoadAdCallback vungleInterstitialListener = new LoadAdCallback() {
        @Override
        public void onAdLoad(String s) {
            Log.d("vungless", "onAdLoadnativ: ");
        }

        @Override
        public void onError(String s, VungleException errorInfo) {
            Log.d("vungless", "onError LoadAdCallback: "+errorInfo.getLocalizedMessage()+" "+errorInfo.getMessage());
        }
    };
}
