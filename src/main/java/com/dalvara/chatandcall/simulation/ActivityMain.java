/*
 * Runs the app's home menu. Each card opens another screen, but the chat and video cards stay
 * locked until a rewarded ad finishes, and the string app.adNetwork picks which ad SDK handles
 * that. The same string decides, in initAdSdk, loadBannerAd, the lifecycle hooks and the show
 * methods, which SDK is set up, what fills the native ad slots and which callback unlocks a card.
 * Lock state is held only in the visibility of two view pairs, chatLockedLayout/chatRowIcon and
 * videoLockedLayout/videoRowIcon, which toggleViews flips. onCreate has to run initAdSdk before
 * onResume, because onResume uses listeners that setup creates, and every onResume checks consent
 * again, which can run initAdSdk again.
 */
package com.dalvara.chatandcall.simulation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import ads.config.AdConfig2;
import ads.config.ToastHelper;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import base.BaseActivity;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.GooglePlayServicesAdRenderer;
import com.mopub.nativeads.MediaViewBinder;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.MoPubVideoNativeAdRenderer;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;
import com.dalvara.chatandcall.simulation.Applications.MyApplication;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import com.vungle.warren.Banners;
import com.vungle.warren.InitCallback;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.VungleNativeAd;

import com.vungle.warren.error.VungleException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

/**
 * Fields are public and shared with the anonymous listeners below, which read and replace them
 * from SDK callbacks on later turns of the main thread.
 */
public class ActivityMain extends BaseActivity {

    /**
     * The activity itself, stored so that initAdSdk can pass it to AppLovinInterstitialAd.create.
     */
    public Context context = this;
    public CardView callingCard, videoCard, chatCard, contactCard;

    public ImageView settingIcon, rateIcon;
    public CardView cardMore, cardRateUs, cardShareIt, cardRandom;
    /**
     * Built once in onCreate and reused; each locked-card click only calls show() on the matching
     * dialog.
     */
    public AlertDialog chatRewardDialog, videoRewardDialog;
    /**
     * These icons act as the unlock flags: VISIBLE means the card can be entered without watching
     * an ad, and the card click handlers read exactly this.
     */
    public ImageView chatRowIcon,videoRowIcon;

    /**
     * Locked overlays shown in place of the row icons while a card still needs an ad.
     */
    public RelativeLayout chatLockedLayout, videoLockedLayout;
    /**
     * The AdMob rewarded ad used by the fallback branch of the two show methods. createRewardedAd
     * replaces it after a failed load, and the reward callbacks replace it after each open, close
     * or earned reward.
     */
    public RewardedAd rewardedAd;

    /**
     * The application object that holds the network choice and every ad id. It is assigned in
     * onCreate and again in reloadAppConfig, createRewardedAd and initAdSdk.
     */
    public MyApplication app;



    /**
     * Kept so that showConsentDialog can tell whether a consent dialog is already on screen.
     */
    public AlertDialog consentDialog;

    // ############# APPLOVIN #############
    public AppLovinIncentivizedInterstitial incentivizedAd;

    /**
     * Guards the MoPub native setup in onInitializationFinished so that it runs at most once per
     * activity instance, even when the consent check calls initAdSdk again.
     */
    public int mopubInitCount = 0;
    /**
     * Tells AdColony's onOpened which card to unlock: 1 means chat and any other value means
     * video. showChatRewardAd sets 1 and showVideoRewardAd sets 0.
     */
    public int rewardTarget;
    /**
     * Native loader created once MoPub finishes initializing; cardRandom and onDestroy destroy it.
     */
    public MoPubNative mopubNative;
    /**
     * The R.id.mopub_native container that receives each rendered MoPub native view.
     */
    public LinearLayout mopubContainer;
    public RequestParameters mopubRequest;
    // ################ FACEBOOK ####################
    public NativeAd facebookNativeAd;

    // ################ ADMOB ####################
    public UnifiedNativeAd unifiedNativeAd;

    // ################ ADCOLONY #################
    public AdColonyInterstitial adcolonyAd;
    /**
     * Created by createAdcolonyListener and passed to every AdColony interstitial request, so all
     * fills arrive in the same onRequestFilled.
     */
    public AdColonyInterstitialListener adcolonyListener;
    /**
     * Created in onCreate only for the Adcolony network and sent with every request.
     */
    public AdColonyAdOptions adcolonyOptions;
    /**
     * Set true on the first AdColony fill and never reset afterwards; the chat card's interstitial
     * path shows the ad only once this is set.
     */
    public boolean adcolonyReady = false;

    // ############## Vungle ############
    public RelativeLayout vungleMrecContainer;
    /**
     * MREC native ad obtained in mrecAdListener; the contact and random cards end its display
     * before they navigate away.
     */
    public VungleNativeAd vungleNativeAd;

    // ############### LovinAdview ##################

    public AppLovinInterstitialAdDialog lovinInterstitial;

    // ################## UnityAds #################
    public UnityBannerListener unityBannerListener;

    /**
     * Container for the AdMob or Facebook native ad chosen by loadBannerAd.
     */
    public FrameLayout adFrame;


    /**
     * Back shows a rate prompt instead of leaving. super.onBackPressed is never called, so the
     * screen closes only through the Rate Us button.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityMain.this);
        builder.setMessage("If You Like This App, Please Rate Your Hero Now !!!");
        builder.setPositiveButton("Rate Us", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The market: scheme opens the store app. If no activity handles it, startActivity
                // throws ActivityNotFoundException and the web store page is opened instead.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                // The dialog is dismissed and the screen finished after either store attempt, so
                // choosing Rate Us also closes this screen.
                dialogInterface.dismiss();
                finish();
            }
        });

        builder.create();
        builder.show();

        // MoPub hears about the back press only when it is the active network, like the other
        // lifecycle forwards.
        if (app.adNetwork.equals("Mopub")){
            MoPub.onBackPressed(ActivityMain.this);
        }
    }

    /**
     * Finds the views, builds both reward dialogs and the AdMob rewarded ad, and wires every card.
     * The ad SDK is set up and the banner requested before any card listener exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        // menuScroll has to be set before a Vungle MREC starts playing, because playbackListener
        // scrolls it to the top.
        menuScroll = findViewById(R.id.scroll_menu);


        // Runtime permission requests exist only from API 23 on. The answer comes back to
        // onRequestPermissionsResult under request code 100.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
            }
        }

        // app has to be assigned before anything below, because every ad branch reads
        // app.adNetwork.
        app = (MyApplication) getApplicationContext();

        // AdColony is configured with the app id and zone id here, before onResume issues the
        // first requestInterstitial.
        if (app.adNetwork.equals("Adcolony")) {
            AdColonyAppOptions appOptions = new AdColonyAppOptions();
            appOptions.a(true);
            AdColony.configure(this, appOptions, app.adcolonyAppId, new String[]{app.adcolonyZoneId});
            adcolonyOptions = new AdColonyAdOptions();
        }

        initAdSdk();

        // adFrame is looked up before loadBannerAd, which uses it as the ad container.
        adFrame = findViewById(R.id.frame_ad);
        loadBannerAd();

        callingCard = findViewById(R.id.calling);
        videoCard = findViewById(R.id.video);
        chatCard = findViewById(R.id.chat);
        contactCard = findViewById(R.id.contact);

        settingIcon = findViewById(R.id.setting);
        rateIcon = findViewById(R.id.rate);
        cardMore = findViewById(R.id.more);
        cardRateUs = findViewById(R.id.rateus);
        cardShareIt = findViewById(R.id.shareit);
        cardRandom = findViewById(R.id.random);
        chatLockedLayout = findViewById(R.id.chatLocked);
        chatRowIcon = findViewById(R.id.chat_row);
        videoLockedLayout = findViewById(R.id.videoLocked);
        videoRowIcon = findViewById(R.id.video_row);

        // Both dialogs are built up front; the card handlers still check them for null before
        // calling show().
        createChatRewardDialog();
        createVideoRewardDialog();
        // The AdMob rewarded ad is requested whatever network is active, but only the fallback
        // branch of the show methods uses it.
        rewardedAd = createRewardedAd();


        callingCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The Unity banner is destroyed before each navigation away from this screen.
                    // On return, onResume loads a new one if Unity Ads is initialized.
                    UnityBanners.destroy();
                    startActivity(new Intent(getApplicationContext(), ActivityWaitCall.class));
            }
        });

        chatCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Networks with reward videos unlock the card; the others need a connection and show an ad
                if ((app.adNetwork.equals(app.admobNetwork)) || (app.adNetwork.equals(app.unityNetwork)) || (app.adNetwork.equals("Applovin")) || (app.adNetwork.equals("Adcolony")) || (app.adNetwork.equals("Vungle")) || (app.adNetwork.equals("Mopub")) || (app.adNetwork.equals("facebook"))) {

                    // On an unlocked card the visit uses up the unlock: when ads are enabled, the
                    // card is relocked right after the chat screen starts, so one watched reward
                    // video pays for one visit.
                    if (chatRowIcon.getVisibility() == View.VISIBLE) {
                        UnityBanners.destroy();
                        startActivity(new Intent(getApplicationContext(), ActivityChat.class));

                        if (AdConfig2.adsEnabled) {
                            toggleViews(chatLockedLayout, chatRowIcon, true);
                        }
                    } else{
                        if(chatRewardDialog != null) {
                            chatRewardDialog.show();
                        }


                    }

                } else

                {

                    // Reached only for networks outside the list above. At least one of the mobile
                    // or wifi connections must report CONNECTED; a missing NetworkInfo counts as
                    // UNKNOWN, so a device with neither connection gets the toast.
                    ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                    NetworkInfo.State net = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null ? conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() : NetworkInfo.State.UNKNOWN;

                    NetworkInfo.State wifi = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null ? conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() : NetworkInfo.State.UNKNOWN;


                    if (net != NetworkInfo.State.CONNECTED && wifi != NetworkInfo.State.CONNECTED) {

                        Toast.makeText(ActivityMain.this, "Active Your Internet Please !!!", Toast.LENGTH_SHORT).show();
                    } else {
                        // An interstitial is shown for the active network, and the chat screen is
                        // started right away without waiting for the ad to close.
                        UnityBanners.destroy();
                        if (app.adNetwork.equals("Unity")) {
                            showUnityAd(app.unityInterstitialId);
                        } else if (app.adNetwork.equals("Applovin")) {
                            lovinInterstitial.show();
                        } else if (app.adNetwork.equals("Adcolony")) {
                            // The AdColony ad is shown only after a fill has been received and an
                            // ad is held; otherwise chat opens with no ad.
                            if (adcolonyReady) {
                                Log.d("adcolonys", "onClick: ");
                                if (adcolonyAd != null) {
                                    adcolonyAd.show();
                                }

                            }

                        } else if (app.adNetwork.equals("Vungle")) {
                            if (Vungle.isInitialized()) {
                                showVungleAd();
                            }
                        } else {

                            // Any other network shows no ad here; the app config is reloaded
                            // instead.
                            reloadAppConfig();
                        }
                        Intent i = new Intent(getApplicationContext(), ActivityChat.class);
                        startActivity(i);
                    }

                }
            }
        });

        videoCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if ((app.adNetwork.equals(app.admobNetwork)) || (app.adNetwork.equals(app.unityNetwork)) || (app.adNetwork.equals("Applovin")) || (app.adNetwork.equals("Adcolony")) || (app.adNetwork.equals("Vungle")) || (app.adNetwork.equals("Mopub")) || (app.adNetwork.equals("facebook"))) {

                    // Same one-visit-per-unlock rule as the chat card, using the video pair of
                    // views and the wait screen.
                    if (videoRowIcon.getVisibility() == View.VISIBLE) {
                        UnityBanners.destroy();
                        startActivity(new Intent(getApplicationContext(), ActivityWaitVideo.class));

                        if (AdConfig2.adsEnabled) {
                            toggleViews(videoLockedLayout, videoRowIcon, true);
                        }
                    } else {
                        if (videoRewardDialog!= null){
                            videoRewardDialog.show();
                        }
                    }

                } else


                {
                    // For unlisted networks the video path only needs a connection and then opens
                    // the wait screen with no ad.
                    ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                    NetworkInfo.State net = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null ? conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() : NetworkInfo.State.UNKNOWN;

                    NetworkInfo.State wifi = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null ? conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() : NetworkInfo.State.UNKNOWN;


                    if (net != NetworkInfo.State.CONNECTED && wifi != NetworkInfo.State.CONNECTED) {

                        Toast.makeText(ActivityMain.this, "Active Your Internet Please !!!", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent i = new Intent(getApplicationContext(), ActivityWaitVideo.class);
                        startActivity(i);
                    }

                }
            }

        });

        contactCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnityBanners.destroy();
                if (app.adNetwork.equals("Vungle")) {
                    // This applies only on Vungle and only when an MREC native ad was obtained in
                    // mrecAdListener.
                    if (vungleNativeAd != null) {
                        vungleNativeAd.finishDisplayingAd();
                    }
                }
                Intent i = new Intent(getApplicationContext(), ActivityContact.class);
                startActivity(i);
            }

        });

        cardRandom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnityBanners.destroy();
                if (app.adNetwork.equals("Vungle")) {
                    if (vungleNativeAd != null) {
                        vungleNativeAd.finishDisplayingAd();
                    }
                } else if (app.adNetwork.equals("Mopub")) {
                    // The MoPub loader is destroyed and cleared so that onDestroy does not destroy
                    // it again. mopubInitCount stays at 1, so a later initAdSdk call does not
                    // build a new one.
                    if (mopubNative != null) {
                        mopubNative.destroy();
                        mopubNative = null;
                    }
                }
                Intent i = new Intent(getApplicationContext(), AcitvityCounter.class);
                startActivity(i);
            }

        });

        settingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnityBanners.destroy();
                Intent i = new Intent(getApplicationContext(), ActivitySettings.class);
                startActivity(i);
            }
        });

        cardShareIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Shares plain text made of the share_text string followed by a store link built
                // from the package name.
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text) + " *** DOWNLOAD!!! from Here ==> https://play.google.com/store/apps/details?id=" + getPackageName());
                share.setType("text/plain");

                // Checking for a receiver first avoids ActivityNotFoundException when no app
                // accepts ACTION_SEND with text/plain.
                if (isIntentResolvable(share)) {
                    startActivity(share);
                } else {
                    Toast.makeText(ActivityMain.this, "There is no app availalbe for this task", Toast.LENGTH_SHORT).show();
                }
            }
        });

        cardRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same market-then-web fallback as onBackPressed, but here the screen stays open.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(intent);

                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }


            }
        });

        cardMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The developer page URL is the concatenation of two AdConfig2 values. It is
                // opened only if some activity can view it; otherwise AdConfig2.noAppMessage is
                // toasted.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig2.playStoreDeveloperUrlPrefix + AdConfig2.siteDomain));
                if (isIntentResolvable(intent)) {
                    startActivity(intent);
                } else {
                    Toast.makeText(ActivityMain.this.getApplicationContext(), AdConfig2.noAppMessage, Toast.LENGTH_SHORT).show();
                }

            }
        });

        rateIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(i);
                } catch (ActivityNotFoundException anfe) {
                    // This fallback builds the web URL from AdConfig2.playStoreAppUrlPrefix plus
                    // the package name, not from a fixed string.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig2.playStoreAppUrlPrefix + getPackageName())));
                }
            }
        });

    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        if (app.adNetwork.equals("Mopub")){
            MoPub.onDestroy(ActivityMain.this);
        }
        // The native ads and the MoPub native loader this screen still holds are released.
        if (unifiedNativeAd != null) {
            unifiedNativeAd.destroy();
        }
        if (facebookNativeAd != null) {
            facebookNativeAd.destroy();
        }
        if (mopubNative != null) {
            mopubNative.destroy();
        }
    }


    /**
     * Each lifecycle hook (pause, restart, start, stop, resume, destroy) forwards to the matching
     * MoPub call only when MoPub is the active network.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (app.adNetwork.equals("Mopub")){
            MoPub.onPause(this);
        }
    }

    /**
     * Handles the camera request from onCreate, code 100. An empty grantResults, as when the
     * request is interrupted, counts as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission Granted", Toast.LENGTH_LONG).show();

            } else {
                Toast.makeText(this, "Opps..Permission Denied", Toast.LENGTH_LONG).show();

            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (app.adNetwork.equals("Mopub")){
            MoPub.onRestart(this);
        }
    }

    /**
     * Runs after onCreate and on every return to this screen, so the Unity banner load, the
     * AdColony request and the consent check repeat each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (app.adNetwork.equals("Mopub")){
            MoPub.onResume(this);
        }

        // unityBannerListener is the one created in initUnityAds. The loaded banner view reaches
        // the layout through its onUnityBannerLoaded.
        if (UnityAds.isInitialized()) {
            UnityBanners.setBannerListener(unityBannerListener);
            UnityBanners.loadBanner(this, app.unityBannerId);
        }
        // A new AdColony request is made when no ad is held, or when the held ad's isExpired() returns
        // true.
        if (app.adNetwork.equals("Adcolony")){
            if((adcolonyAd == null || adcolonyAd.isExpired())){
                AdColony.requestInterstitial(app.adcolonyZoneId, adcolonyListener, adcolonyOptions);
            }
        }

        // The consent callback can call initAdSdk again, which runs the chosen SDK's setup again;
        // only the MoPub native part is held back by mopubInitCount.
        checkConsentStatus();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (app.adNetwork.equals("Mopub")){
            MoPub.onStart(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (app.adNetwork.equals("Mopub")){
            MoPub.onStop(this);
        }
    }

    /**
     * Builds the locked-chat dialog from the shared dialogue_reward layout, setting the chat
     * title, subtitle and icon. Watch starts the chat reward ad; the other button only dismisses.
     */
    public final void createChatRewardDialog() {
        AlertDialog.Builder rewardDialogBuilder = new AlertDialog.Builder(ActivityMain.this);
        LayoutInflater la = this.getLayoutInflater();
        // Inflated with a null root because the AlertDialog supplies the parent, hence the lint
        // suppression.
        @SuppressLint("InflateParams") View la_view = la.inflate(R.layout.dialogue_reward, null);
        rewardDialogBuilder.setView(la_view);
        rewardDialogBuilder.setCancelable(true);
        chatRewardDialog = rewardDialogBuilder.create();


        // A transparent window background lets only the inflated layout's own background show.
        // getWindow() is available here because create() has already built the dialog.
        chatRewardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button watchVideo = la_view.findViewById(R.id.watchVideo);
        TextView no = la_view.findViewById(R.id.no);

        TextView heading = la_view.findViewById(R.id.locked_title);
        TextView subTitle = la_view.findViewById(R.id.locked_subTitle);
        ImageView lockedIcon = la_view.findViewById(R.id.locked_icon);

        heading.setText(getString(R.string.watch_vid_chat_title));
        subTitle.setText(getString(R.string.watch_vid_chat_subTitle));
        lockedIcon.setImageResource(R.drawable.ic_chat);

        watchVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad is started before the dialog closes. The card is unlocked later, in the
                // network's completion callback, not here.
                showChatRewardAd();
                chatRewardDialog.dismiss();
            }
        });


        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chatRewardDialog.dismiss();
            }
        });



    }

    /**
     * Same construction as createChatRewardDialog, but with the video title, subtitle and icon;
     * Watch calls showVideoRewardAd.
     */
    public final void createVideoRewardDialog() {
        AlertDialog.Builder rewardDialogBuilder = new AlertDialog.Builder(ActivityMain.this);
        LayoutInflater la = this.getLayoutInflater();
        @SuppressLint("InflateParams") View la_view = la.inflate(R.layout.dialogue_reward, null);
        rewardDialogBuilder.setView(la_view);
        rewardDialogBuilder.setCancelable(true);
        videoRewardDialog = rewardDialogBuilder.create();

        videoRewardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button watchVideo = la_view.findViewById(R.id.watchVideo);
        TextView no = la_view.findViewById(R.id.no);
        TextView heading = la_view.findViewById(R.id.locked_title);
        TextView subTitle = la_view.findViewById(R.id.locked_subTitle);
        ImageView lockedIcon = la_view.findViewById(R.id.locked_icon);

        heading.setText(getString(R.string.watch_vid_video_title));
        subTitle.setText(getString(R.string.watch_vid_video_subTitle));
        lockedIcon.setImageResource(R.drawable.ic_video);

        watchVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVideoRewardAd();
                videoRewardDialog.dismiss();
            }

        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoRewardDialog.dismiss();
            }
        });
    }

    /**
     * Fetches the application object again and asks it to reload its config. This runs in place of
     * an ad on the facebook show path and for unlisted networks on the chat card.
     */
    public void reloadAppConfig() {
        app = (MyApplication) getApplicationContext();
        app.reloadConfig();
    }

    /**
     * Builds the one AdColony listener shared by every request. It must exist before onResume
     * issues the first request, which is why initAdSdk builds it during onCreate.
     */
    public void createAdcolonyListener() {
        adcolonyListener = new AdColonyInterstitialListener() {
            // Requests a new ad.
            @Override
            public void onExpiring(AdColonyInterstitial ad) {
                // Passing this keeps the same listener, so the replacement fill still arrives in
                // onRequestFilled.
                AdColony.requestInterstitial(app.adcolonyZoneId, this, adcolonyOptions);
            }

            // Unlocks the card that asked for the ad.
            @Override
            public void onOpened(AdColonyInterstitial ad) {
                // For example, showChatRewardAd sets rewardTarget to 1, so opening the ad unlocks
                // chat; showVideoRewardAd sets 0 and the else path unlocks video. The unlock
                // happens when the ad opens, not when it completes.
                if (rewardTarget == 1) toggleViews(chatLockedLayout, chatRowIcon, false);
                else toggleViews(videoLockedLayout, videoRowIcon, false);
            }

            // Keeps the loaded ad for later display.
            @Override
            public void onRequestFilled(AdColonyInterstitial ad) {
                // The newest fill replaces any held ad, so onResume sees a non-null ad and only
                // re-requests once isExpired() reports true.
                adcolonyAd = ad;
                adcolonyReady = true;
            }

            @Override
            public void onRequestNotFilled(AdColonyZone z) {
            }
        };
    }

    /**
     * The object is constructed with app.admobRewardedId, and loading starts at once. A failed
     * load builds a fresh one into the rewardedAd field, so it keeps retrying until a load
     * succeeds.
     */
    public RewardedAd createRewardedAd() {
        app = (MyApplication) getApplicationContext();
        RewardedAd ad = new RewardedAd(this, app.admobRewardedId);
        RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                Log.d("motya", "The rewarded on Loaded ");
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                Log.d("motya", "The rewarded Failed To Loaded ");
                // No delay or limit applies, so with no fill the retries follow one another as
                // fast as failures arrive.
                rewardedAd = createRewardedAd();
            }
        };

        ad.loadAd(new AdRequest.Builder().build(), loadCallback);
        return ad;
    }

    /**
     * Places each loaded Unity banner into R.id.unity_ads_viewsteps; every other banner callback
     * does nothing.
     */
    public class UnityBannerListener implements IUnityBannerListener {
        /**
         * The view is removed before it is added so that a banner already in that container is not
         * added a second time, which would throw because the view would already have a parent.
         */
        @Override
        public void onUnityBannerLoaded(String placementId, View view) {
            ((ViewGroup) ActivityMain.this.findViewById(R.id.unity_ads_viewsteps)).removeView(view);
            ((ViewGroup) ActivityMain.this.findViewById(R.id.unity_ads_viewsteps)).addView(view);
        }

        @Override
        public void onUnityBannerUnloaded(String s) {
            // Called when the banner is unloaded.
        }

        @Override
        public void onUnityBannerShow(String s) {
            // Called when the banner is shown.
        }

        @Override
        public void onUnityBannerClick(String s) {
            // Called when the banner is clicked.
        }

        @Override
        public void onUnityBannerHide(String s) {
            // Called when the banner is hidden.
        }

        @Override
        public void onUnityBannerError(String s) {
            // Called when an error occurs.
        }
    }

    /**
     * Unity Ads listener that loads a banner for the placement it was built with whenever Unity
     * Ads reports readiness.
     */
    public class UnityAdsReadyListener implements IUnityAdsListener {

        /**
         * Banner placement to load, taken from app.unityBannerId through initUnityAds.
         */
        public String placementId;

        public UnityAdsReadyListener(String placementId) {
            this.placementId = placementId;
        }

        @Override
        public void onUnityAdsReady(String placementId) {
            // The callback's own placementId argument is ignored. Whenever UnityAds.isReady() is
            // true, the stored banner placement is loaded, so each ready notification can start
            // another banner load.
            if (UnityAds.isReady()) {
                UnityBanners.loadBanner(ActivityMain.this, this.placementId);
            }
        }

        @Override
        public void onUnityAdsStart(String placementId) {
            // Called when the video starts playing.
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
            // Called when the video finishes playing.
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            // Called when an error occurs.
        }
    }

    /**
     * Home menu scroll view; playbackListener scrolls it to the top when the Vungle MREC starts.
     */
    public ScrollView menuScroll;

    /**
     * Sets up the SDK named by app.adNetwork. Every branch also initializes Unity Ads, so the
     * Unity banner can load whatever the network. It is called from onCreate and again from the
     * consent callbacks and the consent dialog.
     */
    public final void initAdSdk() {

        app = (MyApplication) getApplicationContext();
        
        if (app.adNetwork.equals("Unity")) {
            initUnityAds(app.unityGameId, app.unityTestMode, app.unityBannerId);
        }else if (app.adNetwork.equals("Mopub")) {
            initUnityAds(app.unityGameId, app.unityTestMode, app.unityBannerId);
            // MoPub is initialized with the native ad unit id, and the native loader is built only
            // after initialization finishes.
            SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(app.mopubNativeId)
                    .withLogLevel(MoPubLog.LogLevel.NONE)
                    .build();

            MoPub.initializeSdk(this, sdkConfiguration, new SdkInitializationListener() {
                @Override
                public void onInitializationFinished() {
                    Log.i("Roy_mopub", "onInitializationFinished: ");
                    // The count stops a repeated initialization callback, or a later initAdSdk
                    // run, from building another loader and adding another ad view.
                    if (mopubInitCount == 0) {
                        mopubInitCount++;
                        mopubContainer = findViewById(R.id.mopub_native);
                        mopubNative = new MoPubNative(getApplicationContext(), app.mopubNativeId, new MoPubNative.MoPubNativeNetworkListener() {
                            @Override
                            public void onNativeLoad(com.mopub.nativeads.NativeAd nativeAd) {
                                com.mopub.nativeads.NativeAd.MoPubNativeEventListener clickListenr = new com.mopub.nativeads.NativeAd.MoPubNativeEventListener() {
                                    @Override
                                    public void onImpression(View view) {
                                    }

                                    @Override
                                    public void onClick(View view) {
                                    }
                                };
                                // The view comes from AdapterHelper and is appended to
                                // mopubContainer. A missing container is reported with a toast
                                // instead of an exception.
                                AdapterHelper adapterHelper = new AdapterHelper(getApplicationContext(), 0, 2);
                                View v = adapterHelper.getAdView(null, null, nativeAd, new ViewBinder.Builder(0).build());
                                nativeAd.setMoPubNativeEventListener(clickListenr);
                                if (mopubContainer != null) {
                                    mopubContainer.addView(v);
                                } else {
                                    ToastHelper.show(getApplicationContext(), " failed to show. " + "Ad container is null.");
                                }
                            }

                            @Override
                            public void onNativeFail(NativeErrorCode errorCode) {
                                ToastHelper.show(getApplicationContext(), " failed to load: " + errorCode.toString());
                            }
                        });

                        // Three renderers cover static, video and Google Play services native ads.
                        // All three are registered before makeRequest, so whichever kind returns
                        // has a layout to render into.
                        ViewBinder staticAdViewBinder = new ViewBinder.Builder(R.layout.nativemopub)
                                .titleId(R.id.native_title)
                                .textId(R.id.native_text)
                                .mainImageId(R.id.native_main_image)
                                .iconImageId(R.id.native_icon_image)
                                .callToActionId(R.id.native_cta)
                                .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                                .sponsoredTextId(R.id.native_sponsored_text_view)
                                .build();

                        MoPubStaticNativeAdRenderer staticAdRenderer = new MoPubStaticNativeAdRenderer(staticAdViewBinder);

                        MediaViewBinder videoAdViewBinder = new MediaViewBinder.Builder(R.layout.video_ad_list_item)
                                .titleId(R.id.native_title)
                                .textId(R.id.native_text)
                                .mediaLayoutId(R.id.native_media_layout)
                                .iconImageId(R.id.native_icon_image)
                                .callToActionId(R.id.native_cta)
                                .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                                .sponsoredTextId(R.id.native_sponsored_text_view)
                                .build();

                        MoPubVideoNativeAdRenderer videoRenderer = new MoPubVideoNativeAdRenderer(videoAdViewBinder);

                        MediaViewBinder googlePlayServicesViewBinder = new MediaViewBinder.Builder(R.layout.nativemopub)
                                .mediaLayoutId(R.id.native_media_layout)
                                .iconImageId(R.id.native_icon_image)
                                .titleId(R.id.native_title)
                                .textId(R.id.native_text)
                                .callToActionId(R.id.native_cta)
                                .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                                .build();

                        GooglePlayServicesAdRenderer googlePlayServicesAdRenderer = new GooglePlayServicesAdRenderer(googlePlayServicesViewBinder);

                        mopubNative.registerAdRenderer(googlePlayServicesAdRenderer);
                        mopubNative.registerAdRenderer(staticAdRenderer);
                        mopubNative.registerAdRenderer(videoRenderer);
                        mopubNative.makeRequest(mopubRequest);
                    }
                }
            });

            // onCreate is forwarded after initializeSdk, and the rewarded video is preloaded so
            // that showMopubRewardedVideo can find one through hasRewardedVideo.
            MoPub.onCreate(this);
            MoPubRewardedVideos.loadRewardedVideo(app.mopubRewardedId);
        }



            else if (app.adNetwork.equals("Applovin")) {

            // The interstitial the chat card shows is created only here, so lovinInterstitial
            // exists only when AppLovin is the active network.
            lovinInterstitial = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this), context);
            AppLovinAdView adView = findViewById(R.id.ad_view_lovin_nat);

            initUnityAds(app.unityGameId, app.unityTestMode, app.unityBannerId);
            // The AppLovin view already in the layout loads its next ad and is made visible.
            adView.loadNextAd();
            adView.setVisibility(View.VISIBLE);
            // The rewarded ad is preloaded now so that both show methods can show it later; the
            // load listener ignores both success and failure.
            incentivizedAd = AppLovinIncentivizedInterstitial.create(getApplicationContext());
            AppLovinAdLoadListener adListener = new AppLovinAdLoadListener() {
                @Override
                public void adReceived(AppLovinAd appLovinAd) {
                }

                @Override
                public void failedToReceiveAd(int i) {
                }
            };
            incentivizedAd.preload(adListener);

        } else if (app.adNetwork.equals("Adcolony")) {
            // Only the listener is built here. Configuration happened in onCreate, and onResume
            // issues the first request.
            createAdcolonyListener();
            initUnityAds(app.unityGameId, app.unityTestMode, app.unityBannerId);

        }


        else if (app.adNetwork.equals("Vungle")) {
            // Ads for the three placements load only after Vungle reports a successful init; init
            // errors are ignored.
            Vungle.init(app.vungleAppId, getApplicationContext(), new InitCallback() {
                @Override
                public void onSuccess() {

                    Vungle.loadAd(app.vungleMrecId, mrecAdListener);
                    Vungle.loadAd(app.vungleInterstitialId, interstitialAdListener);
                    Vungle.loadAd(app.vungleRewardedId, videoAdListener);
                }

                @Override
                public void onAutoCacheAdAvailable(String s) {
                }

                @Override
                public void onError(VungleException exception) {

                }

            });
            initUnityAds(app.unityGameId, app.unityTestMode, app.unityBannerId);
        } else {
            // Any network not named above only initializes Unity Ads here. Its native and rewarded
            // ads come from loadBannerAd and createRewardedAd.
            initUnityAds(app.unityGameId, app.unityTestMode, app.unityBannerId);
        }
    }




    /**
     * Plays a rewarded ad on the active network and unlocks chat from that network's own callback.
     * The facebook path unlocks at once with no ad, and the fallback path waits for
     * onUserEarnedReward.
     */
    public final void showChatRewardAd() {

        if (app.adNetwork.equals("Unity")) {
            // The listener is set right after show. Only a finish state named COMPLETED unlocks;
            // SKIPPED and ERROR leave the card locked.
            UnityAds.show(ActivityMain.this, app.unityRewardedId);
            UnityAds.setListener(new IUnityAdsListener() {
                @Override
                public void onUnityAdsReady(String i) {

                }

                @Override
                public void onUnityAdsStart(String i) {

                }

                @Override
                public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                    if (finishState.name().equals("COMPLETED")) {
                        toggleViews(chatLockedLayout, chatRowIcon, false);

                    } else if (finishState.name().equals("SKIPPED")) {

                    } else if (finishState.name().equals("ERROR")) {

                    }
                }

                @Override
                public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

                }
            });
        } else if (app.adNetwork.equals("Vungle")) {
            // Without a finished Vungle init the user is asked to wait and nothing plays.
            if (Vungle.isInitialized()) {
                showVungleRewardedVideo("chat");
            } else {
                Toast.makeText(ActivityMain.this.getApplicationContext(), "Please wait...", Toast.LENGTH_SHORT).show();
            }
        } else if (app.adNetwork.equals("Mopub")){
            showMopubRewardedVideo("chat");

        } else if (app.adNetwork.equals("Applovin")) {
            // Every reward callback is empty; the unlock comes from the playback listener.
            AppLovinAdRewardListener rewardListener = new AppLovinAdRewardListener() {
                public void userOverQuota(AppLovinAd ad, Map response) {
                }

                public void userDeclinedToViewAd(AppLovinAd ad) {
                }

                public void userRewardVerified(AppLovinAd ad, Map response) {

                }

                public void userRewardRejected(AppLovinAd ad, Map response) {
                }

                public void validationRequestFailed(AppLovinAd ad, int responseCode) {
                }
            };

            AppLovinAdVideoPlaybackListener videoPlaybackListener = new AppLovinAdVideoPlaybackListener() {
                public void videoPlaybackBegan(AppLovinAd ad) {

                }

                // Unlocks whenever playback ends, whatever percentViewed and fullyWatched report.
                public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
                    toggleViews(chatLockedLayout, chatRowIcon, false);
                }
            };
            AppLovinAdDisplayListener displayListener = new AppLovinAdDisplayListener() {
                @Override
                public void adDisplayed(AppLovinAd ad) {
                }

                @Override
                public void adHidden(AppLovinAd ad) {
                }
            };
            AppLovinAdClickListener clickListener = new AppLovinAdClickListener() {
                @Override
                public void adClicked(AppLovinAd appLovinAd) {
                }
            };

            incentivizedAd.show(ActivityMain.this, rewardListener, videoPlaybackListener, displayListener, clickListener);

        } else if (app.adNetwork.equals("Adcolony")) {
            // rewardTarget is set to 1 so that the shared AdColony listener unlocks chat in
            // onOpened. With no ad held nothing happens and no message is shown.
            if (adcolonyAd != null) {
                adcolonyAd.show();
                rewardTarget = 1;
            }
        } else if (app.adNetwork.equals("facebook")) {
           // No ad is shown on this path: the config is reloaded and chat is unlocked at once.
           reloadAppConfig();
           toggleViews(chatLockedLayout, chatRowIcon, false);
        } else {
            // The AdMob ad is shown only once loaded. Every callback except the failure one
            // replaces rewardedAd, so the next tap uses a newly loading ad.
            if (rewardedAd.isLoaded()) {
                RewardedAdCallback rewardedAdCallback = new RewardedAdCallback() {
                    public void onRewardedAdOpened() {
                        // Ad opened.
                        rewardedAd = createRewardedAd();
                    }

                    public void onRewardedAdClosed() {
                        // Ad closed.
                        rewardedAd = createRewardedAd();
                    }

                    // Only an earned reward unlocks chat; closing the ad early leaves the card
                    // locked.
                    public void onUserEarnedReward(@NonNull RewardItem reward) {
                        toggleViews(chatLockedLayout, chatRowIcon, false);
                        rewardedAd = createRewardedAd();
                    }

                    public void onRewardedAdFailedToShow(int errorCode) {
                        // Ad failed to display
                    }
                };

                rewardedAd.show(ActivityMain.this, rewardedAdCallback);

            } else {
                Toast.makeText(getApplicationContext(), "Ad Loading, Please Wait !!!", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Same per-network flow as showChatRewardAd, except that every unlock targets the video card
     * and AdColony uses rewardTarget 0.
     */
    public final void showVideoRewardAd() {

        if (app.adNetwork.equals("Unity")) {
            UnityAds.show(ActivityMain.this, app.unityRewardedId);
            UnityAds.setListener(new IUnityAdsListener() {
                @Override
                public void onUnityAdsReady(String i) {

                }

                @Override
                public void onUnityAdsStart(String i) {

                }

                @Override
                public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                    if (finishState.name().equals("COMPLETED")) {
                        toggleViews(videoLockedLayout, videoRowIcon, false);

                    } else if (finishState.name().equals("SKIPPED")) {

                    } else if (finishState.name().equals("ERROR")) {

                    }
                }

                @Override
                public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

                }
            });
        } else if (app.adNetwork.equals("Applovin")) {

            AppLovinAdRewardListener rewardListener = new AppLovinAdRewardListener() {
                public void userOverQuota(AppLovinAd ad, Map response) {
                }

                public void userDeclinedToViewAd(AppLovinAd ad) {
                }

                public void userRewardVerified(AppLovinAd ad, Map response) {

                }

                public void userRewardRejected(AppLovinAd ad, Map response) {
                }

                public void validationRequestFailed(AppLovinAd ad, int responseCode) {
                }
            };

            AppLovinAdVideoPlaybackListener videoPlaybackListener = new AppLovinAdVideoPlaybackListener() {
                public void videoPlaybackBegan(AppLovinAd ad) {

                }

                public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
                    toggleViews(videoLockedLayout, videoRowIcon, false);
                }
            };
            AppLovinAdDisplayListener displayListener = new AppLovinAdDisplayListener() {
                @Override
                public void adDisplayed(AppLovinAd ad) {
                }

                @Override
                public void adHidden(AppLovinAd ad) {
                }
            };
            AppLovinAdClickListener clickListener = new AppLovinAdClickListener() {
                @Override
                public void adClicked(AppLovinAd appLovinAd) {
                }
            };

            incentivizedAd.show(ActivityMain.this, rewardListener, videoPlaybackListener, displayListener, clickListener);

        } else if (app.adNetwork.equals("Vungle")) {
            if (Vungle.isInitialized()) {
                showVungleRewardedVideo("video");
            } else {
                Toast.makeText(ActivityMain.this.getApplicationContext(), "Please wait...", Toast.LENGTH_SHORT).show();
            }
        } else if (app.adNetwork.equals("Mopub")){
            showMopubRewardedVideo("video");
        } else if (app.adNetwork.equals("Adcolony")) {
            // rewardTarget is set to 0 before the null check, so onOpened unlocks video even if a
            // chat request set it to 1 earlier.
            rewardTarget = 0;
            if (adcolonyAd != null) {
                adcolonyAd.show();
            }
            Log.d("onReward", "prepareForVideo: ");

        } else if (app.adNetwork.equals("facebook")) {
            reloadAppConfig();
            toggleViews(videoLockedLayout, videoRowIcon, false);
        } else {
            if (rewardedAd.isLoaded()) {
                RewardedAdCallback rewardedAdCallback = new RewardedAdCallback() {
                    public void onRewardedAdOpened() {
                        // Ad opened.
                        rewardedAd = createRewardedAd();
                    }

                    public void onRewardedAdClosed() {
                        // Ad closed.
                        rewardedAd = createRewardedAd();
                    }

                    public void onUserEarnedReward(@NonNull RewardItem reward) {
                        toggleViews(videoLockedLayout, videoRowIcon, false);
                        rewardedAd = createRewardedAd();
                    }

                    public void onRewardedAdFailedToShow(int errorCode) {
                        // Ad failed to display
                    }
                };

                rewardedAd.show(ActivityMain.this, rewardedAdCallback);

            } else {
                Toast.makeText(getApplicationContext(), "Ad Loading, Please Wait !!!", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Fills adFrame with a native ad: AdMob's for the AdMob, Adcolony and Unity networks,
     * Facebook's for the Facebook network. Setup exceptions are caught and printed so they don't
     * stop onCreate. MoPub's native ad goes into its own container from initAdSdk, and other
     * networks get nothing here.
     */
    public final void loadBannerAd() {

        if (app.adNetwork.equals(app.admobNetwork) || app.adNetwork.equals("Adcolony") || app.adNetwork.equals("Unity")) {

            try {
                loadUnifiedNativeAd(adFrame, app.admobNativeId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (app.adNetwork.equals(app.facebookNetwork)) {
            try {
                loadFacebookAd(adFrame, app.facebookNativeId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (app.adNetwork.equals("Mopub")) {

        }
    }

    /**
     * Shows a consent dialog that back and outside taps can't dismiss; it closes only through
     * Accept, which records PERSONALIZED and runs initAdSdk.
     */
    public void showConsentDialog() {
        // A dialog still on screen, as on a return from the privacy policy, is kept.
        if (consentDialog != null && consentDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityMain.this, R.style.MyAlertDialogStyle);
        LayoutInflater la = this.getLayoutInflater();
        @SuppressLint("InflateParams") View la_view = la.inflate(R.layout.consent_gdpr, null);
        builder.setView(la_view);
        builder.setCancelable(false);

        consentDialog = builder.create();
        // The dialog is shown before its buttons are wired; their views already exist because the
        // layout was inflated above.
        consentDialog.show();

        Button btnAccept = la_view.findViewById(R.id.button_yes);
        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                consentDialog.cancel();
                ConsentInformation.getInstance(getApplicationContext()).setConsentStatus(ConsentStatus.PERSONALIZED);
                initAdSdk();
            }
        });

        TextView txtPrivacyPolicyUrl = la_view.findViewById(R.id.consent);
        txtPrivacyPolicyUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The privacy_policy string is opened as a URL if some activity can view it; the
                // consent dialog stays open underneath.
                Intent consent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy)));
                if (isIntentResolvable(consent)) {
                    startActivity(consent);
                } else {
                    Toast.makeText(getApplicationContext(), "There is no app availalbe for this task", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Plays the Vungle interstitial placement with a default AdConfig. Every callback is empty,
     * and the chat card opens whether or not the ad plays.
     */
    public void showVungleAd() {
        Vungle.playAd(app.vungleInterstitialId, new AdConfig(), new PlayAdCallback() {
            @Override
            public void onAdStart(String placementReferenceId) {

            }

            @Override
            public void onAdEnd(String placementReferenceId, boolean isChildDirected, boolean isHeaderBiddingEnabled) {
            }

            @Override
            public void onAdEnd(String placementReferenceId) {
            }

            @Override
            public void onAdClick(String placementReferenceId) {
            }

            @Override
            public void onAdRewarded(String placementReferenceId) {
            }

            @Override
            public void onError(String placementReferenceId, VungleException throwable) {
            }

            @Override
            public void onAdLeftApplication(String placementReferenceId) {
            }
        });
    }

    /**
     * Requests one AdMob unified native ad and, on load, replaces the container's contents with a
     * newly inflated ad_unified view. Load failures are ignored and leave the container as it was.
     */
    public final void loadUnifiedNativeAd(FrameLayout adContainer, String googleNativeId) {
        AdLoader.Builder builder = new AdLoader.Builder(this, googleNativeId);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                // The ad kept from an earlier load is passed to destroy() before the field is
                // overwritten, so only one is held.
                if (ActivityMain.this.unifiedNativeAd != null) {
                    ActivityMain.this.unifiedNativeAd.destroy();
                }

                ActivityMain.this.unifiedNativeAd = unifiedNativeAd;

                // Inflated without a parent, filled by populateUnifiedAd, and only then added to
                // adContainer.
                @SuppressLint("InflateParams") UnifiedNativeAdView adView = (UnifiedNativeAdView) ActivityMain.this.getLayoutInflater().inflate(R.layout.ad_unified, null);
                populateUnifiedAd(unifiedNativeAd, adView);

                // Clearing the container first means only the newest ad view is shown.
                adContainer.removeAllViews();
                adContainer.addView(adView);
            }

        });

        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {

            }
        });


        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * True when at least one activity matches the intent under MATCH_DEFAULT_ONLY; an empty match
     * list gives false.
     */
    public boolean isIntentResolvable(Intent intent) {
        PackageManager pm = getPackageManager();
        List<ResolveInfo> package_list = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return package_list.size() > 0;
    }

    /**
     * Asks the consent library for the status of app.publisherId on every resume. UNKNOWN either
     * shows the dialog or starts the SDK, depending on
     * isRequestLocationInEeaOrUnknown(). PERSONALIZED starts the SDK. Any other
     * status and any error do nothing.
     */
    public final void checkConsentStatus() {
        String[] strPublisherIds = {app.publisherId};
        ConsentInformation.getInstance(ActivityMain.this).requestConsentInfoUpdate(
                strPublisherIds, new ConsentInfoUpdateListener() {
                    @Override
                    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                        switch (consentStatus) {
                            case UNKNOWN:
                                // In the EEA, or when the location is unknown, the user is asked
                                // first; elsewhere ads start with no dialog.
                                if (ConsentInformation.getInstance(getBaseContext()).isRequestLocationInEeaOrUnknown()) {
                                    showConsentDialog();
                                } else {
                                    initAdSdk();
                                }
                                break;
                            case PERSONALIZED:
                                ConsentInformation.getInstance(getApplicationContext()).setConsentStatus(ConsentStatus.PERSONALIZED);
                                initAdSdk();

                                break;
                        }
                    }

                    @Override
                    public void onFailedToUpdateConsentInfo(String errorDescription) {

                    }
                });
    }

    /**
     * Registers each asset view with the UnifiedNativeAdView and always fills the headline and
     * media. Each optional asset is then either filled or hidden, and setNativeAd runs last, after
     * every view is bound.
     */
    public final void populateUnifiedAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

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

        // Missing optional assets use INVISIBLE so the layout keeps their space; only the icon
        // uses GONE and collapses.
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
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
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

        adView.setNativeAd(nativeAd);
        nativeAd.getVideoController();
    }

    /**
     * Creates a Facebook native ad in facebookNativeAd and starts loading it; on load,
     * showFacebookAd renders it into adContainer. Load errors are ignored.
     */
    public final void loadFacebookAd(FrameLayout adContainer, String fbNativeId) {
        facebookNativeAd = new NativeAd(ActivityMain.this, fbNativeId);
        facebookNativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Only show the ad this listener was registered for
                if (facebookNativeAd == null || facebookNativeAd != ad) {
                    return;
                }

                // Rendering exceptions are swallowed. Because showFacebookAd adds its layout
                // before rendering, a failed render can leave an empty layout in the container.
                try {
                    showFacebookAd(adContainer, facebookNativeAd);
                } catch (Exception e) {
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        // Request an ad
        facebookNativeAd.loadAd();
    }

    /**
     * Renders the native ad with the SDK's own template into a new NativeAdLayout added to
     * adContainer, which is made visible. Earlier children are not removed, and the rendered view
     * fills the width at 500 pixels tall.
     */
    public final void showFacebookAd(FrameLayout adContainer, NativeAd fbNativeAd) {
        // Any earlier view registration of this ad is dropped before it is rendered again.
        fbNativeAd.unregisterView();
        // Add the Ad view into the ad container.
        NativeAdLayout nativeAdLayout = new NativeAdLayout(getApplicationContext());
        adContainer.addView(nativeAdLayout);
        adContainer.setVisibility(View.VISIBLE);

        View adView = NativeAdView.render(getApplicationContext(), fbNativeAd);
        nativeAdLayout.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 500));

    }

    /**
     * Initializes Unity Ads and the banner listener.
     *
     * @param gameId            unity game id
     * @param testMode          set Test Mode
     */


    public void initUnityAds(String gameId, Boolean testMode, String bannerId) {
        // The ready listener is added before initialize so that the readiness callback reaches it.
        // Each call adds another UnityAdsReadyListener and a new unityBannerListener, and any
        // setup exception is swallowed so initAdSdk goes on.
        try {
            UnityAds.addListener(new UnityAdsReadyListener(bannerId));
            UnityAds.initialize(this, gameId, testMode);
            unityBannerListener = new UnityBannerListener();
            UnityBanners.setBannerListener(unityBannerListener);
        } catch (Exception e) {

        }
    }

    /**
     * Show unity ADs
     *
     * @param PlacementId unity placement id
     */
    public void showUnityAd(String PlacementId) {
        UnityAds.show(ActivityMain.this, PlacementId);
    }


    /**
     * message "chat" unlocks the chat card, and any other value unlocks the video card. The unlock
     * is triggered from the onAdEnd(String, boolean, boolean) callback.
     */
    public void showVungleRewardedVideo(String message) {

        AdConfig adConfig = new AdConfig();
        Vungle.playAd(app.vungleRewardedId, adConfig, new PlayAdCallback() {
            @Override
            public void onAdStart(String placementReferenceId) {

            }

            @Override
            public void onAdEnd(String placementReferenceId, boolean isChildDirected, boolean isHeaderBiddingEnabled) {
                if (message.equals("chat")){
                    toggleViews(chatLockedLayout, chatRowIcon, false);
                } else {
                    toggleViews(videoLockedLayout, videoRowIcon, false);
                }

            }

            @Override
            public void onAdEnd(String placementReferenceId) {
            }

            @Override
            public void onAdClick(String placementReferenceId) {
            }

            @Override
            public void onAdRewarded(String placementReferenceId) {
            }

            @Override
            public void onError(String placementReferenceId, VungleException throwable) {
            }

            @Override
            public void onAdLeftApplication(String placementReferenceId) {
            }
        });
    }

    /**
     * Loads the Vungle MREC native ad into container_merc. Field initializers run at
     * construction, so it exists before initAdSdk passes it to Vungle.loadAd.
     */
    public LoadAdCallback mrecAdListener = new LoadAdCallback() {
        // Once the MREC placement has loaded, a muted, MREC-sized native ad is fetched. If one
        // comes back, it is rendered into container_merc and the container is made visible.
        @Override
        public void onAdLoad(String id) {
            Log.d("vungless", "onAdLoadnativ: ");
            AdConfig adConfig = new AdConfig();
            adConfig.setAdSize(AdConfig.AdSize.VUNGLE_MREC); //Setting the ad size to MREC.
            adConfig.setMuted(true);

            vungleMrecContainer = findViewById(R.id.container_merc);

            // playbackListener receives this ad's playback events, including the onAdStart that
            // scrolls the menu to the top.
            vungleNativeAd = Vungle.getNativeAd(app.vungleMrecId, adConfig, playbackListener);

            if (vungleNativeAd != null) {
                View adView = vungleNativeAd.renderNativeView();
                vungleMrecContainer.addView(adView);
                vungleMrecContainer.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onError(String id, VungleException exception) {
            Log.d("vungless", "onError LoadAdCallback: " + exception.getLocalizedMessage() + " " + exception.getMessage());
        }
    };

    /**
     * The rewarded and interstitial load callbacks only log. Readiness is not recorded anywhere,
     * and the show paths check Vungle.isInitialized instead.
     */
    public LoadAdCallback videoAdListener = new LoadAdCallback() {
        @Override
        public void onAdLoad(String id) {
            Log.d("vungless", "onAdLoadnativ: ");
        }

        @Override
        public void onError(String id, VungleException exception) {
            Log.d("vungless", "onError LoadAdCallback: " + exception.getLocalizedMessage() + " " + exception.getMessage());
        }
    };


    public LoadAdCallback interstitialAdListener = new LoadAdCallback() {
        @Override
        public void onAdLoad(String id) {
            Log.d("vungless", "onAdLoadnativ: ");

        }

        @Override
        public void onError(String id, VungleException exception) {
            Log.d("vungless", "onError LoadAdCallback: " + exception.getLocalizedMessage() + " " + exception.getMessage());
        }
    };

    LoadAdCallback adListener = new LoadAdCallback() {
        @Override
        public void onAdLoad(String id) {
            Log.d("vungless", "onAdLoad: ");

            final String placement = "VUNGLE_BANNER_PLACEMENT_ID";
            Banners.canPlayAd(placement, AdConfig.AdSize.BANNER);

        }

        @Override
        public void onError(String id, VungleException exception) {
            Log.d("vungless", "onError LoadAdCallback: " + exception.getLocalizedMessage() + " " + exception.getMessage());
        }
    };

    /**
     * Playback events for the MREC native ad; only start and error do anything.
     */
    public PlayAdCallback playbackListener = new PlayAdCallback() {
        @Override
        public void onAdStart(String placementReferenceId) {
            Log.d("vungless", "onAdStart: " + placementReferenceId);
            // Scrolling to (0, 0) brings the top of the menu into view when the MREC starts
            // playing.
            menuScroll.smoothScrollTo(0, 0);
        }

        @Override
        public void onAdClick(String placementReferenceId) {
        }

        @Override
        public void onAdEnd(String placementReferenceId) {
        }

        @Override
        public void onAdLeftApplication(String placementReferenceId) {
        }

        @Override
        public void onError(String placementReferenceId, VungleException throwable) {
            Log.d("vungless", "onError: " + throwable.getLocalizedMessage() + " " + throwable.getMessage());
        }

        @Override
        public void onAdEnd(String placementReferenceId, boolean isChildDirected, boolean TtaClicked) {
        }

        @Override
        public void onAdRewarded(String placementReferenceId) {
        }
    };

    /**
     * Shows the preloaded MoPub rewarded video when one is ready, otherwise shows a toast. Either
     * way the listener is set after the show call, and only onRewardedVideoCompleted unlocks: type
     * "chat" unlocks chat, any other value unlocks video.
     */
    public void showMopubRewardedVideo(String type) {
        if (MoPubRewardedVideos.hasRewardedVideo(app.mopubRewardedId)) {
            MoPubRewardedVideos.showRewardedVideo(app.mopubRewardedId);
        } else {
            Toast.makeText(ActivityMain.this.getApplicationContext(), "No ads to show . try later", Toast.LENGTH_SHORT).show();
        }
        // The listener captures type, so the call that set the most recent listener decides which
        // card a completion unlocks.
        MoPubRewardedVideos.setRewardedVideoListener(new MoPubRewardedVideoListener() {

            @Override
            public void onRewardedVideoLoadSuccess(@NonNull String adUnitId) {
            }

            @Override
            public void onRewardedVideoLoadFailure(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {
            }

            @Override
            public void onRewardedVideoStarted(@NonNull String adUnitId) {
            }

            @Override
            public void onRewardedVideoPlaybackError(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {
            }

            @Override
            public void onRewardedVideoClicked(@NonNull String adUnitId) {
            }

            @Override
            public void onRewardedVideoClosed(@NonNull String adUnitId) {
            }

            @Override
            public void onRewardedVideoCompleted(@NonNull Set<String> adUnitIds, @NonNull MoPubReward reward) {
                if (type.equals("chat")){
                    toggleViews(chatLockedLayout, chatRowIcon, false);
                } else {
                    toggleViews(videoLockedLayout, videoRowIcon, false);
                }
            }
        });
    }

    /**
     * With show set to true the card is relocked (locked view visible, unlocked view gone); with
     * false it is unlocked. For example, toggleViews(chatLockedLayout, chatRowIcon, false) makes
     * chatRowIcon VISIBLE, and the chat card click then reads that as unlocked.
     */
    public final void toggleViews(View lockedView, View unlockedView, boolean show) {

        if (show) {
            setViewVisible(lockedView, true);
            setViewVisible(unlockedView, false);
        } else {
            setViewVisible(lockedView, false);
            setViewVisible(unlockedView, true);
        }

    }

    /**
     * Hidden views use GONE rather than INVISIBLE, so a hidden overlay or row icon takes up no
     * space in the layout.
     */
    public final void setViewVisible(View view, boolean visible) {
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
