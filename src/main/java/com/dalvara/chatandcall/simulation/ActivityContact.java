/*
 * Shows a screen of six contact images; tapping one opens ActivityWaitCall for that contact and
 * then shows a full-screen ad from whichever network `app.adNetwork` names. In onCreate, initAds
 * reads `MyApplication` into `app` and sets up that network's banners and interstitials.
 * loadNativeAd then fills a native ad slot, so `app` must be set before it or any click handler
 * runs. Fields such as `adcolonyInterstitial`, `mopubInterstitial`, `vungleNativeAd` and
 * `unifiedNativeAd` are written by SDK callbacks and read later by openWaitCall, onResume,
 * onBackPressed and onDestroy. The Unity banner is loaded on every path and destroyed before
 * leaving the screen.
 */
package com.dalvara.chatandcall.simulation;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.gms.ads.formats.MediaView;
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
import com.vungle.warren.VungleBanner;

import ads.config.ToastHelper;

import com.vungle.warren.error.VungleException;

import base.BaseActivity;

import com.vungle.warren.InitCallback;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.VungleNativeAd;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

/**
 * Activity that routes all six contact taps through its own onClick and keeps per-network ad state
 * in public fields.
 */
public class ActivityContact extends BaseActivity implements View.OnClickListener {


    /**
     * Log tag shared by the AdColony listener and the MoPub initialization callback.
     */
    public String logTag = "ADCOLONYS";
    /**
     * Application object holding the chosen network and every ad unit id; null until initAds (or
     * initApp) casts the application context.
     */
    public MyApplication app;
    public ImageView contactImage1;
    public ImageView contactImage2;
    public ImageView contactImage3;
    public ImageView contactImage4;
    public ImageView contactImage5;
    public ImageView contactImage6;
    public ImageView backButton;
    /**
     * Created only in the Applovin branch of initAds, and shown only in the matching branch of
     * openWaitCall.
     */
    public AppLovinInterstitialAdDialog applovinInterstitial;
    /**
     * Holds the latest filled AdColony ad; stays null until onRequestFilled runs, so openWaitCall
     * checks it before showing.
     */
    public AdColonyInterstitial adcolonyInterstitial;
    /**
     * Listener and options are built once in the Adcolony branch and reused by onResume and by
     * onExpiring for later requests.
     */
    public AdColonyInterstitialListener adcolonyListener;
    public AdColonyAdOptions adcolonyOptions;
    /**
     * Created by initUnityBanner and re-attached in onResume, since the banner listener is set
     * globally on UnityBanners.
     */
    public UnityBannerListener unityBannerListener;
    public VungleBanner vungleBanner;
    /**
     * Looked up only when the Vungle MREC placement finishes loading.
     */
    public RelativeLayout vungleContainer;
    /**
     * MREC ad returned by Vungle.getNativeAd; onBackPressed calls finishDisplayingAd on it if one
     * was obtained.
     */
    public VungleNativeAd vungleNativeAd;

    /**
     * Found only inside the MoPub initialization callback, so it is null before the SDK reports it
     * is ready.
     */
    public LinearLayout mopubNativeContainer;
    public MoPubInterstitial mopubInterstitial;
    public RequestParameters requestParameters;

    /**
     * Frame that the AdMob and Facebook native loaders fill; it is captured by their callbacks
     * when loading starts.
     */
    public FrameLayout adContainer;
    /**
     * Current AdMob native ad; it is destroyed when a newer one arrives and again in onDestroy.
     */
    public UnifiedNativeAd unifiedNativeAd;
    /**
     * Latest Facebook native request; onAdLoaded renders only the ad that is still held here, so
     * older loads are ignored.
     */
    public NativeAd facebookNativeAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initAds runs before the views are bound and before loadNativeAd, because both the click
        // handlers and the native loader read `app`.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        initAds();
        bindContactViews();

        /**
         * For unified ads
         * */
        adContainer = findViewById(R.id.frame_ad);
        // adContainer must be assigned before loadNativeAd, since the AdMob and Facebook loaders
        // keep a reference to the container they are given.
        backButton = findViewById(R.id.back);
        loadNativeAd();
        // The toolbar back button tears down the Unity banner but, unlike onBackPressed, leaves
        // the Vungle ad alone.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityBanners.destroy();
                finish();
            }
        });
    }

    /**
     * Wires all six contact images to this activity's onClick, which tells them apart by view id.
     */
    public final void bindContactViews() {
        contactImage1 = findViewById(R.id.call_contact1);
        contactImage2 = findViewById(R.id.call_contact2);
        contactImage3 = findViewById(R.id.call_contact3);
        contactImage4 = findViewById(R.id.call_contact4);
        contactImage5 = findViewById(R.id.call_contact5);
        contactImage6 = findViewById(R.id.call_contact6);
        contactImage1.setOnClickListener(this);
        contactImage2.setOnClickListener(this);
        contactImage3.setOnClickListener(this);
        contactImage4.setOnClickListener(this);
        contactImage5.setOnClickListener(this);
        contactImage6.setOnClickListener(this);
    }

    /**
     * Hardware back: the Unity banner, Vungle banner and Vungle MREC are released before finish so
     * their views don't outlive the screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        UnityBanners.destroy();
        if (vungleBanner != null)
            vungleBanner.destroyAd();
        if (vungleNativeAd != null)
            vungleNativeAd.finishDisplayingAd();
        finish();
    }

    /**
     * Maps each contact view id to a zero-based index, for example call_contact3 gives 2; ids not
     * listed are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.call_contact1:
                openWaitCall(0);
                break;
            case R.id.call_contact2:
                openWaitCall(1);
                break;
            case R.id.call_contact3:
                openWaitCall(2);
                break;
            case R.id.call_contact4:
                openWaitCall(3);
                break;
            case R.id.call_contact5:
                openWaitCall(4);
                break;
            case R.id.call_contact6:
                openWaitCall(5);
                break;
        }
    }

    /**
     * Releases the AdMob native ad held in `unifiedNativeAd`; ads from the other networks are not
     * released here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unifiedNativeAd != null) {
            unifiedNativeAd.destroy();
        }
    }

    /**
     * Each time the screen returns, the Unity banner is reloaded whenever UnityAds is initialized,
     * whatever network is selected.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (UnityAds.isInitialized()) {
            UnityBanners.setBannerListener(unityBannerListener);
            UnityBanners.loadBanner(ActivityContact.this, app.unityBannerId);
        }

        // For AdColony, a new interstitial is requested only when none is held or the held one has
        // expired, so the next contact tap has one ready.
        if (app.adNetwork.equals("Adcolony")) {
            if (adcolonyInterstitial == null || adcolonyInterstitial.isExpired()) {
                AdColony.requestInterstitial(app.adcolonyZoneId, adcolonyListener, adcolonyOptions);
            }
        }
    }

    /**
     * Fallback used by openWaitCall for network values it doesn't handle itself; the ad is shown
     * through MyApplication.showInterstitialAd.
     */
    public final void initApp() {
        app = (MyApplication) getApplicationContext();
        app.showInterstitialAd();
    }

    /**
     * Picks one branch by exact, case-sensitive string match on `app.adNetwork`; every branch,
     * including the final else, calls initUnityBanner, which also shows a Unity interstitial at
     * once.
     */
    public final void initAds() {
        app = (MyApplication) getApplicationContext();
        if (app.adNetwork.equals("Unity")) {
            initUnityBanner(app.unityBannerId);
        } else if (app.adNetwork.equals("Mopub")) {
            // The MoPub interstitial starts loading before MoPub.initializeSdk is called, rather
            // than from its callback.
            initUnityBanner(app.unityBannerId);
            // set up initialization parameters
            SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(app.mopubNativeId).withLogLevel(MoPubLog.LogLevel.NONE).build();
            loadMopubInterstitial();
            // initialize the SDK
            MoPub.initializeSdk(this, sdkConfiguration, new SdkInitializationListener() {
                /* MoPub SDK initialized; request a native ad. */
                @Override
                public void onInitializationFinished() {
                    // Runs once the SDK is ready; the native container, binder, listeners and
                    // request are all built only from this point.
                    Log.i(logTag, "onInitializationFinished: ");
                    mopubNativeContainer = findViewById(R.id.mopub_native);
                    // This binder, with layout id 0, is the one passed to adapterHelper.getAdView;
                    // the renderers registered below carry the real layouts.
                    ViewBinder viewBinder = new ViewBinder.Builder(0).build();

                    final com.mopub.nativeads.NativeAd.MoPubNativeEventListener
                            mopubNativeEventListener = new com.mopub.nativeads.NativeAd.MoPubNativeEventListener() {

                        @Override
                        public void onImpression(View view) {
                        }

                        @Override
                        public void onClick(View view) {
                        }

                    };


                    AdapterHelper adapterHelper = new AdapterHelper(getApplicationContext(), 0, 2);
                    MoPubNative mpn = new MoPubNative(getApplicationContext(), app.mopubNativeId
                            , new MoPubNative.MoPubNativeNetworkListener() {
                        @Override
                        public void onNativeLoad(com.mopub.nativeads.NativeAd nativeAd) {
                            // Each loaded ad is appended to the container with addView, so later
                            // loads add views instead of replacing earlier ones.
                            View adView = adapterHelper.getAdView(null, null, nativeAd, viewBinder);
                            nativeAd.setMoPubNativeEventListener(mopubNativeEventListener);
                            if (mopubNativeContainer != null) {
                                mopubNativeContainer.addView(adView);
                            } else {
                                // If the container was not found in the layout, the ad is dropped
                                // and a toast reports it.
                                ToastHelper.show(getApplicationContext(), " failed to show. Ad container is null.");
                            }
                        }

                        @Override
                        public void onNativeFail(NativeErrorCode errorCode) {
                            ToastHelper.show(getApplicationContext(), " failed to load: " + errorCode.toString());
                        }
                    });
                    // Renderers for static and video native ads.
                    MoPubStaticNativeAdRenderer  customRenderer = new MoPubStaticNativeAdRenderer(
                            new ViewBinder.Builder(R.layout.nativemopub)
                                    .titleId(R.id.native_title)
                                    .textId(R.id.native_text)
                                    .mainImageId(R.id.native_main_image)
                                    .iconImageId(R.id.native_icon_image)
                                    .callToActionId(R.id.native_cta)
                                    .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                                    .sponsoredTextId(R.id.native_sponsored_text_view)
                                    .build());
                    MoPubVideoNativeAdRenderer video = new MoPubVideoNativeAdRenderer(
                            new MediaViewBinder.Builder(R.layout.video_ad_list_item)
                                    .titleId(R.id.native_title)
                                    .textId(R.id.native_text)
                                    .mediaLayoutId(R.id.native_media_layout)
                                    .iconImageId(R.id.native_icon_image)
                                    .callToActionId(R.id.native_cta)
                                    .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                                    .sponsoredTextId(R.id.native_sponsored_text_view)
                                    .build());
                    // Both the static and the video renderer must be registered before
                    // makeRequest, so the SDK can render either kind of ad.
                    mpn.registerAdRenderer(customRenderer);
                    mpn.registerAdRenderer(video);
                    mpn.makeRequest(requestParameters);

                }
            });

            // Called right after initializeSdk starts, without waiting for the initialization
            // callback.
            MoPub.onCreate(this);

        } else if (app.adNetwork.equals("Applovin")) {
            // Dialog created now, then shown without a readiness check when a contact is tapped.
            applovinInterstitial = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this), this);
            initUnityBanner(app.unityBannerId);
        } else if (app.adNetwork.equals("Adcolony")) {
            // Options carry empty user metadata and are stored for every later request: the
            // initial one, onResume and onExpiring.
            AdColonyUserMetadata userMetadata = new AdColonyUserMetadata();
            AdColonyAdOptions adOptions = new AdColonyAdOptions();
            adOptions.setUserMetadata(userMetadata);
            adcolonyOptions = adOptions;

            // The reward callback only logs.
            AdColony.setRewardListener(new AdColonyRewardListener() {
                @Override
                public void onReward(AdColonyReward adColonyReward) {
                    Log.d("onReward", "onRewardcha2");
                }
            });
            // onRequestFilled overwrites `adcolonyInterstitial` with each fill; onExpiring asks
            // for a replacement at once with this same listener, so the field keeps being
            // refreshed while the screen is open.
            adcolonyListener = new AdColonyInterstitialListener() {
                @Override
                public void onRequestNotFilled(AdColonyZone adColonyZone) {
                    Log.d(logTag, "onRequestNotFilled");
                }

                @Override
                public void onExpiring(AdColonyInterstitial adColonyInterstitial) {
                    AdColony.requestInterstitial(app.adcolonyZoneId, this, adcolonyOptions);
                    Log.d(logTag, "onExpiring");
                }

                @Override
                public void onOpened(AdColonyInterstitial adColonyInterstitial) {
                    Log.d(logTag, "onOpened");
                }

                @Override
                public void onRequestFilled(AdColonyInterstitial adColonyInterstitial) {
                    adcolonyInterstitial = adColonyInterstitial;
                    Log.d(logTag, "onRequestFilled");
                }
            };

            // First AdColony request, made at creation so an ad may be ready before the first tap.
            AdColony.requestInterstitial(app.adcolonyZoneId, adcolonyListener, adcolonyOptions);
            initUnityBanner(app.unityBannerId);
        } else if (app.adNetwork.equals("Vungle")) {
            // After Vungle initializes, both placements are loaded: the MREC listener renders its
            // ad, and the interstitial listener only logs until showVungleAd plays it.
            // Initialization errors are ignored.
            Vungle.init(app.vungleAppId, getApplicationContext(), new InitCallback() {
                @Override
                public void onSuccess() {
                    Vungle.loadAd( app.vungleMrecId, vungleNativeListener);
                    Vungle.loadAd( app.vungleInterstitialId, vungleInterstitialListener);
                }

                @Override
                public void onAutoCacheAdAvailable(String s) {

                }

                @Override
                public void onError(VungleException throwable) {

                }
            });

            initUnityBanner(app.unityBannerId);
        } else {
            initUnityBanner(app.unityBannerId);
        }
    }

    /**
     * Creates the MoPub interstitial and starts loading it. Each failure and each dismissal starts
     * another load straight away, so a new ad is always being fetched after the current one is
     * used or fails.
     */
    public void loadMopubInterstitial() {
        mopubInterstitial = new MoPubInterstitial(this, app.mopubInterstitialId);
        mopubInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial mopubt) {

            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial mopubt, MoPubErrorCode errorCode) {
                mopubInterstitial.load();
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial mopubt) {
            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial mopubt) {

            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial mopubt) {
                mopubInterstitial.load();
            }
        });
        mopubInterstitial.load();

    }

    /**
     * Assumes loadMopubInterstitial already ran, which the Mopub branch of initAds does; if the ad
     * isn't loaded yet the user sees a toast instead.
     */
    public void showMopubInterstitial() {
        if (mopubInterstitial.isReady()) {
            mopubInterstitial.show();
        } else {
            Toast.makeText(getApplicationContext(), " ad is not ready", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The AdMob native format serves the admob network value and also Adcolony and Unity; Facebook
     * gets its own loader; Applovin uses a view already in the layout. Other networks get no
     * native ad here, and the MoPub and Vungle ones come from initAds callbacks. Exceptions from
     * the loaders are printed and ignored.
     */
    public final void loadNativeAd() {
        if (app.adNetwork.equals(app.admobNetwork) || app.adNetwork.equals("Adcolony") || app.adNetwork.equals("Unity")) {
            /* Load Native Ads*/
            try {
                loadUnifiedNativeAd(adContainer, app.admobNativeId);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (app.adNetwork.equals(app.facebookNetwork)) {
            try {
                loadFacebookAd(adContainer, app.facebookNativeId);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (app.adNetwork.equals("Applovin")) {
            // For Applovin, the ad view from the layout loads its next ad and is made visible.
            AppLovinAdView view = findViewById(R.id.ad_view_lovin_nat);
            view.loadNextAd();
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Plays the Vungle interstitial placement with a default AdConfig; all playback callbacks are
     * empty, so the outcome is not tracked.
     */
    public void showVungleAd() {
        Vungle.playAd(app.vungleInterstitialId, new AdConfig(), new PlayAdCallback() {
            @Override
            public void onAdEnd(String s, boolean b, boolean b1) {

            }

            @Override
            public void onAdStart(String s) {

            }

            @Override
            public void onAdEnd(String s) {

            }

            @Override
            public void onAdLeftApplication(String s) {

            }

            @Override
            public void onAdClick(String s) {

            }

            @Override
            public void onAdRewarded(String s) {

            }

            @Override
            public void onError(String s, VungleException e) {

            }
        });
    }

    /**
     * Builds an AdLoader for one unified native ad. On load, the previous ad is destroyed, the new
     * one is stored, a view is inflated and filled, and it replaces whatever the container held.
     * Load failures are ignored.
     */
    public final void loadUnifiedNativeAd(final FrameLayout container, String adUnitId) {
        AdLoader.Builder builder = new AdLoader.Builder(this, adUnitId);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Destroy the previous ad before showing the new one.
                if (ActivityContact.this.unifiedNativeAd != null) {
                    ActivityContact.this.unifiedNativeAd.destroy();
                }
                // Stored before the view is built so that onDestroy, or the next load, can release
                // it.
                ActivityContact.this.unifiedNativeAd = unifiedNativeAd;
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);
                populateUnifiedAd(unifiedNativeAd, adView);
                // Clearing the container keeps exactly one AdMob ad on screen.
                container.removeAllViews();
                container.addView(adView);

            }

        });
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        });
        AdLoader adLoader = builder.build();
        /* Initiate the loading of ads. */
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Starts ActivityWaitCall with the contact index as EXTRA_CONTACT; CLEAR_TOP removes
     * activities above an existing ActivityWaitCall in the task instead of stacking another one.
     */
    public final void openWaitCall(int pos) {
        Intent intent = new Intent(getApplicationContext(), ActivityWaitCall.class);
        intent.putExtra(ActivityWaitCall.EXTRA_CONTACT, pos);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);
        // After navigating away, the banner is destroyed and an interstitial for the selected
        // network is shown. AdColony shows only once an ad has filled, and Vungle only once its
        // SDK is initialized.
        UnityBanners.destroy();
        if (app.adNetwork.equals("Unity")) {
            showUnityAd(app.unityInterstitialId);
        } else if (app.adNetwork.equals("Applovin")) {
            applovinInterstitial.show();
        } else if (app.adNetwork.equals("Adcolony")) {
            if (adcolonyInterstitial != null) {
                adcolonyInterstitial.show();
            }
        } else if (app.adNetwork.equals("Vungle")) {

            if (Vungle.isInitialized()) {
                showVungleAd();
            }
        } else if (app.adNetwork.equals("Mopub")) {
            showMopubInterstitial();
        } else {
            // Any other network value hands the interstitial to MyApplication through initApp.
            initApp();
        }

    }

    /**
     * Populates a {@link UnifiedNativeAdView} object with data from a given
     * {@link UnifiedNativeAd}.
     *
     * @param nativeAd   the object containing the ad's assets
     * @param adView the view to be populated
     */
    public final void populateUnifiedAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the media view and the asset views.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        // Asset views are registered first so the getters below return them. The layout must
        // supply a TextView, Button, ImageView and RatingBar for the casts to succeed.
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // Headline and media are always set. Every other asset is checked for null below.
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // Optional assets are hidden when missing.
        if (nativeAd.getBody() == null) {
            // A missing body, call to action, price, store, rating or advertiser is made
            // INVISIBLE, which keeps its space; a missing icon is set to GONE, which collapses it.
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
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Register the native ad with the populated view.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        nativeAd.getVideoController();
    }

    /**
     * Each call replaces the global Unity banner listener, loads the banner into this activity,
     * and also shows the Unity interstitial straight away.
     */
    public void initUnityBanner(String bannerId) {
        unityBannerListener = new UnityBannerListener();
        UnityBanners.setBannerListener(unityBannerListener);
        UnityBanners.loadBanner(ActivityContact.this, bannerId);
        showUnityAd(app.unityInterstitialId);
    }

    /**
     * Shows the given Unity placement in this activity.
     */
    public void showUnityAd(String interstitialId) {
        UnityAds.show(ActivityContact.this, interstitialId);
    }

    /**
     * Each call replaces `facebookNativeAd`. onAdLoaded compares the loaded ad to that field, so
     * only the most recent request is rendered, and any exception from rendering is swallowed.
     */
    public final void loadFacebookAd(final FrameLayout container, String s) {
        facebookNativeAd = new NativeAd(this, s);
        facebookNativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (facebookNativeAd != null && facebookNativeAd == ad) {
                    try {
                        showFacebookAd(container, facebookNativeAd);
                    } catch (Exception ex) {
                    }
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });

        // Request an ad
        facebookNativeAd.loadAd();
    }

    /**
     * Detaches the ad from any earlier view, then adds a new NativeAdLayout to the container
     * without removing older ones. The rendered ad is full width and 500 pixels high.
     */
    public final void showFacebookAd(FrameLayout container, NativeAd nativeAd) {
        // Unregister last ad
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        NativeAdLayout nativeAdLayout = new NativeAdLayout(getApplicationContext());
        container.addView(nativeAdLayout);
        container.setVisibility(View.VISIBLE);
        // Render the Ad view.
        View adView = NativeAdView.render(getApplicationContext(), nativeAd);
        nativeAdLayout.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 500));
    }

    /**
     * Places the loaded banner view into unity_ads_viewsteps. Removing it first means a view
     * already in that container isn't added twice, since adding a child twice to the same parent
     * throws.
     */
    public class UnityBannerListener implements IUnityBannerListener {
        @Override
        public void onUnityBannerLoaded(String placementId, View view) {
            ((ViewGroup) findViewById(R.id.unity_ads_viewsteps)).removeView(view);
            ((ViewGroup) findViewById(R.id.unity_ads_viewsteps)).addView(view);
        }

        @Override
        public void onUnityBannerUnloaded(String placementId) {

        }

        @Override
        public void onUnityBannerShow(String placementId) {

        }

        @Override
        public void onUnityBannerClick(String placementId) {

        }

        @Override
        public void onUnityBannerHide(String placementId) {

        }

        @Override
        public void onUnityBannerError(String message) {

        }
    }


    /**
     * Playback callback passed to Vungle.getNativeAd for the MREC; only errors are logged.
     */
    public final PlayAdCallback vungleListener = new PlayAdCallback() {
        @Override
        public void onAdStart(String placementReferenceId) {

        }

        @Override
        public void onAdEnd(String placementReferenceId) {
        }

        @Override
        public void onAdEnd(String placementReferenceId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {

        }

        @Override
        public void onAdClick(String placementReferenceId) {

        }

        @Override
        public void onAdRewarded(String placementReferenceId) {

        }

        @Override
        public void onError(String placementReferenceId, VungleException e) {
            Log.d("vungless", "onError: " + e.getLocalizedMessage()+" "+e.getMessage());
        }


        @Override
        public void onAdLeftApplication(String placementReferenceId) {

        }
    };
    /**
     * When the MREC placement loads, a muted MREC-sized config is used to get the native ad, which
     * is rendered into container_merc and shown. If getNativeAd returns null, nothing is
     * displayed.
     */
    public LoadAdCallback vungleNativeListener = new LoadAdCallback() {



        @Override
        public void onAdLoad(String placementReferenceId) {
            Log.d("vungless", "onAdLoadnativ: ");
            /*-------------------------- MREC FORMAT --------------------------------*/
            // Change the AdConfig.AdSize.  This controls the size of the ad!
            AdConfig mrecConfig = new AdConfig();
            mrecConfig.setAdSize(AdConfig.AdSize.VUNGLE_MREC);
            mrecConfig.setMuted(true);

            // The container is looked up here, when the ad arrives, rather than in onCreate.
            vungleContainer = findViewById(R.id.container_merc);
            vungleNativeAd = Vungle.getNativeAd( app.vungleMrecId, mrecConfig, vungleListener);
            if (vungleNativeAd != null) {
                View mrecAdView = vungleNativeAd.renderNativeView();

                // Add the view as you normally would
                vungleContainer.addView(mrecAdView);
                vungleContainer.setVisibility(View.VISIBLE);
                /*-------------------------- MREC FORMAT --------------------------------*/
            }
        }

        @Override
        public void onError(String s, VungleException throwable) {
            Log.d("vungless", "onError LoadAdCallback: " + throwable.getLocalizedMessage()+" "+throwable.getMessage());
        }
    };

    /**
     * Only logs load results for the interstitial placement; showVungleAd plays it later when a
     * contact is tapped.
     */
    public LoadAdCallback vungleInterstitialListener = new LoadAdCallback() {
        @Override
        public void onAdLoad(String placementReferenceId) {
            Log.d("vungless", "onAdLoadnativ: ");
        }

        @Override
        public void onError(String s, VungleException throwable) {
            Log.d("vungless", "onError LoadAdCallback: " + throwable.getLocalizedMessage()+" "+throwable.getMessage());
        }
    };
}
