/*
 * Runs a scripted two-sided chat screen and shows interstitial ads from the ad network the
 * application object selects. onCreate binds every view through the find methods and calls
 * initAds, which stores the application object in app and prepares only the selected network's
 * interstitial. The call, contact and replay-confirm handlers each repeat the same chain on
 * app.adNetwork to pick which ad to show. Message buttons share one onClick that reveals a chat
 * pair, and replay restores the starting layout through showAllFrames and hideAllChats. Static
 * getters hand instance fields to SDK callbacks declared inside anonymous classes.
 */
package com.dalvara.chatandcall.simulation;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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

import base.BaseActivity;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinSdk;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubInterstitial.InterstitialAdListener;
import com.dalvara.chatandcall.simulation.Applications.MyApplication;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import com.vungle.warren.InitCallback;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;

import com.vungle.warren.error.VungleException;

/**
 * Screen that plays a scripted chat of fifteen exchanges. Message button N shows outgoing bubble N
 * at once and reply bubble N after 500 ms. Leaving, calling or replaying shows an interstitial
 * from whichever network the string in app.adNetwork names; any unmatched value falls to
 * showInterstitialAd.
 */
public class ActivityChat extends BaseActivity implements OnClickListener {
	/**
	 * Thirty chat bubbles grouped by index N: the male layout appears as soon as button N is
	 * tapped and the female layout 500 ms later. hideAllChats sets all thirty back to GONE for a
	 * replay.
	 */
	public LinearLayout femaleChatLayout1, maleChatLayout1, femaleChatLayout2,
			maleChatLayout2, femaleChatLayout3, maleChatLayout3,
			femaleChatLayout4, maleChatLayout4, femaleChatLayout5,
			maleChatLayout5, femaleChatLayout6, maleChatLayout6,
			femaleChatLayout7, maleChatLayout7, femaleChatLayout8,
			maleChatLayout8, femaleChatLayout9, maleChatLayout9,
			femaleChatLayout10, maleChatLayout10, femaleChatLayout11,
			maleChatLayout11, femaleChatLayout12, maleChatLayout12,
			femaleChatLayout13, maleChatLayout13, femaleChatLayout14,
			maleChatLayout14, femaleChatLayout15, maleChatLayout15;
	/**
	 * Bound to R.id.mesg1 to R.id.mesg15. Each uses this activity as its click listener, so
	 * onClick tells them apart by view id.
	 */
	public Button messageButton1, messageButton2, messageButton3, messageButton4,
			messageButton5, messageButton6, messageButton7, messageButton8,
			messageButton9, messageButton10, messageButton11, messageButton12,
			messageButton13, messageButton14, messageButton15;

	/**
	 * Frame N is hidden when button N is tapped, and showAllFrames makes all fifteen visible again
	 * on replay.
	 */
	public FrameLayout frameLayout1, frameLayout2, frameLayout3, frameLayout4,
			frameLayout5, frameLayout6, frameLayout7, frameLayout8,
			frameLayout9, frameLayout10, frameLayout11, frameLayout12,
			frameLayout13, frameLayout14, frameLayout15;

	public ImageView backImage, replayImage, aboutImage, heroImage, callImage,
			contactImage;

	public TextView nameView;

	/**
	 * Assigned inside scrollToBottom, not in onCreate, so it stays null until the first reply has
	 * been shown.
	 */
	public ScrollView scrollView;
	/**
	 * Replaced with a newly built dialog on every call to showAboutDialog.
	 */
	public AlertDialog aboutDialog;

	/**
	 * Loaded once in onCreate and shared by the female layouts of exchanges 1, 2 and 3, the only
	 * cases that start it.
	 */
	public Animation chatAnimation;

	/**
	 * Every branch of initAds assigns this through createBannerListener, so onResume always has a
	 * listener to register.
	 */
	public UnityBannerListener bannerListener;

	/**
	 * Set by initAds during onCreate. The click handlers, onResume, onBackPressed and
	 * playRingSound all read it, so it must be set before any of them run.
	 */
	public MyApplication app;
	/**
	 * Replaced on each fill, including fills that follow the re-request made in onExpiring.
	 */
	public AdColonyInterstitial adColonyAd;
	public AdColonyInterstitialListener adColonyListener;
	/**
	 * Set only in the Adcolony branch of initAds and reused for the re-request in onExpiring.
	 */
	public AdColonyAdOptions adColonyOptions;

	public String storeUrl = "http://play.google.com/store/apps/details?id=";
	/**
	 * Log tag used by every AdColony interstitial callback below.
	 */
	public String adColonyTag = "ADCOLONYS";

	/**
	 * After a failed load or a dismissal, its listener loads it again through
	 * getMopubInterstitial, so it keeps trying to stay ready for showMopubAd.
	 */
	public MoPubInterstitial mopubInterstitial;

	public AppLovinInterstitialAdDialog appLovinAd;

	/**
	 * Built as a field initializer, so it exists before onCreate runs. The Vungle init success
	 * callback passes it to Vungle.loadAd. Both callbacks only write to the log.
	 */
	public LoadAdCallback vungleListener = new LoadAdCallback() {
		@Override
		public void onAdLoad(String placementId) {
			Log.d("vungless", "onAdLoadnativ: ");
		}

		@Override
		public void onError(String id, VungleException reason) {
			Log.d("vungless", "onError LoadAdCallback: " + reason.getLocalizedMessage() + " " + reason.getMessage());
		}

	};

	/**
	 * Order matters here: setContentView must come before the find methods, or every findViewById
	 * returns null. initAds must assign app before any handler below reads app.adNetwork.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.chat_room);

		findMessageButtons();
		findChatLayouts();

		findFrameLayouts();

		initAds();
		heroImage = findViewById(R.id.hero_chat);
		nameView = findViewById(R.id.myName);
		callImage = findViewById(R.id.Call);
		contactImage = findViewById(R.id.goContact);
		aboutImage = findViewById(R.id.about_famous);
		replayImage = findViewById(R.id.StartChatAgain);
		backImage = findViewById(R.id.back);

		// setStartOffset(0) makes the animation begin as soon as startAnimation is called on a
		// bubble.
		chatAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animation);
		chatAnimation.setStartOffset(0);

		// Opens the waiting-call screen without finishing this one, so returning lands back on the
		// chat, and onResume loads the banner again.
		callImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(),
						ActivityWaitCall.class));

				// The banner is destroyed before the interstitial is requested, so the two are
				// never shown together.
				UnityBanners.destroy();
				if (app.adNetwork.equals("Unity")) {
					showUnityAd(app.unityInterstitialId);
				} else if (app.adNetwork.equals("Applovin")) {
					appLovinAd.show();
				} else if (app.adNetwork.equals("Adcolony")) {
					if (adColonyAd != null) {
						adColonyAd.show();
					}
				} else if (app.adNetwork.equals("Vungle")) {
					// If the Vungle SDK has not finished initializing, no ad is shown and there is
					// no fallback to another network.
					if (Vungle.isInitialized()) {
						playVungleAd();
					}
				} else if (app.adNetwork.equals("Mopub")) {
					showMopubAd();

				} else {
					showInterstitialAd();
				}
			}
		});

		// Unlike the call handler, this finishes the chat screen. finish() only schedules
		// teardown, so the banner destroy and the ad chain below still run on this instance.
		contactImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				startActivity(new Intent(getApplicationContext(),
						ActivityContact.class));
				finish();

				UnityBanners.destroy();
				if (app.adNetwork.equals("Unity")) {
					showUnityAd(app.unityInterstitialId);
				} else if (app.adNetwork.equals("Applovin")) {
					appLovinAd.show();
				} else if (app.adNetwork.equals("Adcolony")) {
					if (adColonyAd != null) {
						adColonyAd.show();
					}
				} else if (app.adNetwork.equals("Vungle")) {
					if (Vungle.isInitialized()) {
						playVungleAd();
					}
				} else if (app.adNetwork.equals("Mopub")) {
					showMopubAd();

				} else {
					showInterstitialAd();
				}
			}
		});

		aboutImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showAboutDialog();
			}
		});

		replayImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showReplayDialog();
			}
		});

		backImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back from the toolbar image closes the screen without showing an interstitial,
				// unlike onBackPressed, which also calls app.showInterstitialAd().
				UnityBanners.destroy();
				finish();
			}
		});

		// Opens the app's store page, falling back to the web page when no market app exists
		femaleChatLayout10.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				try {
					// The market scheme opens the store app directly. Without an app that handles
					// it, startActivity throws ActivityNotFoundException, which the catch below
					// handles.
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ActivityChat.this.getPackageName()));
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					// storeUrl ends in "id=". Appending the package name, for example
					// com.dalvara.chatandcall.simulation, gives the full web listing address.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl + ActivityChat.this.getPackageName())));
				}
			}
		});
	}

	/**
	 * Handles only the fifteen message buttons; an id that matches no case does nothing. Every
	 * case follows one pattern: show the outgoing bubble, hide frame N, then post the reply
	 * reveal.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.mesg1:
			maleChatLayout1.setVisibility(View.VISIBLE);
			frameLayout1.setVisibility(View.GONE);

			// postDelayed runs the Runnable on the main thread. Tapping at t=0 shows the reply at
			// about t=500 ms, and scrollToBottom then schedules its scroll for about t=510 ms.
			v.postDelayed(new Runnable() {

				@Override
				public void run() {

					femaleChatLayout1.setVisibility(View.VISIBLE);
					// Only exchanges 1 to 3 animate the reply; from exchange 4 on, the reply just
					// becomes visible.
					femaleChatLayout1.startAnimation(chatAnimation);

					// Scrolling after the reply turns visible keeps the new bubble inside the
					// scroll range, and the ring sound plays at the same moment.
					scrollToBottom();
					playRingSound();
				}
			}, 500);

			break;

		case R.id.mesg2:
			maleChatLayout2.setVisibility(View.VISIBLE);
			frameLayout2.setVisibility(View.GONE);

			v.postDelayed(new Runnable() {

				@Override
				public void run() {
					femaleChatLayout2.setVisibility(View.VISIBLE);
					femaleChatLayout2.startAnimation(chatAnimation);

					scrollToBottom();
					playRingSound();
				}
			}, 500);

			break;

		case R.id.mesg3:
			maleChatLayout3.setVisibility(View.VISIBLE);
			frameLayout3.setVisibility(View.GONE);

			v.postDelayed(new Runnable() {

				@Override
				public void run() {
					femaleChatLayout3.setVisibility(View.VISIBLE);
					femaleChatLayout3.startAnimation(chatAnimation);
					scrollToBottom();
					playRingSound();
				}
			}, 500);

			break;

		case R.id.mesg4:
			maleChatLayout4.setVisibility(View.VISIBLE);
			frameLayout4.setVisibility(View.GONE);

			v.postDelayed(new Runnable() {

				@Override
				public void run() {
					// No startAnimation here; replies 4 to 15 appear without chatAnimation.
					femaleChatLayout4.setVisibility(View.VISIBLE);

					scrollToBottom();
					playRingSound();
				}
			}, 500);

			break;

		case R.id.mesg5:
			maleChatLayout5.setVisibility(View.VISIBLE);
			frameLayout5.setVisibility(View.GONE);

			v.postDelayed(new Runnable() {

				@Override
				public void run() {
					femaleChatLayout5.setVisibility(View.VISIBLE);

					scrollToBottom();
					playRingSound();
				}
			}, 500);

			break;

		case R.id.mesg6:
			maleChatLayout6.setVisibility(View.VISIBLE);
			frameLayout6.setVisibility(View.GONE);

			v.postDelayed(new Runnable() {

				@Override
				public void run() {
					femaleChatLayout6.setVisibility(View.VISIBLE);

					scrollToBottom();
					playRingSound();
				}
			}, 500);

			break;

		case R.id.mesg7:
			maleChatLayout7.setVisibility(View.VISIBLE);
			frameLayout7.setVisibility(View.GONE);

			v.postDelayed(new Runnable() {

				@Override
				public void run() {
					femaleChatLayout7.setVisibility(View.VISIBLE);

					scrollToBottom();
					playRingSound();

				}
			}, 500);

			break;

		case R.id.mesg8:
			maleChatLayout8.setVisibility(View.VISIBLE);
			frameLayout8.setVisibility(View.GONE);

			v.postDelayed(new Runnable() {

				@Override
				public void run() {
					femaleChatLayout8.setVisibility(View.VISIBLE);
					scrollToBottom();
					playRingSound();

				}
			}, 500);

			break;

		case R.id.mesg9:
			maleChatLayout9.setVisibility(View.VISIBLE);
			frameLayout9.setVisibility(View.GONE);

			v.postDelayed(new Runnable() {

				@Override
				public void run() {
					femaleChatLayout9.setVisibility(View.VISIBLE);

					scrollToBottom();
					playRingSound();
				}
			}, 500);

			break;

		case R.id.mesg10:
			maleChatLayout10.setVisibility(View.VISIBLE);
			frameLayout10.setVisibility(View.GONE);

			v.postDelayed(new Runnable() {

				@Override
				public void run() {
					// This reply bubble also carries the store-opening click listener set in
					// onCreate, so it becomes tappable once it is revealed.
					femaleChatLayout10.setVisibility(View.VISIBLE);

					scrollToBottom();
					playRingSound();
				}
			}, 500);

			break;

		case R.id.mesg11:
			maleChatLayout11.setVisibility(View.VISIBLE);
			frameLayout11.setVisibility(View.GONE);

			v.postDelayed(new Runnable() {

				@Override
				public void run() {
					femaleChatLayout11.setVisibility(View.VISIBLE);

					scrollToBottom();
					playRingSound();
				}
			}, 500);

			break;

		case R.id.mesg12:
			maleChatLayout12.setVisibility(View.VISIBLE);
			frameLayout12.setVisibility(View.GONE);

			v.postDelayed(new Runnable() {
				@Override
				public void run() {
					femaleChatLayout12.setVisibility(View.VISIBLE);

					scrollToBottom();
					playRingSound();
				}
			}, 500);

			break;

		case R.id.mesg13:
			maleChatLayout13.setVisibility(View.VISIBLE);
			frameLayout13.setVisibility(View.GONE);

			v.postDelayed(new Runnable() {

				@Override
				public void run() {
					femaleChatLayout13.setVisibility(View.VISIBLE);

					scrollToBottom();
					playRingSound();
				}
			}, 500);

			break;

		case R.id.mesg14:
			maleChatLayout14.setVisibility(View.VISIBLE);
			frameLayout14.setVisibility(View.GONE);

			v.postDelayed(new Runnable() {

				@Override
				public void run() {
					femaleChatLayout14.setVisibility(View.VISIBLE);
					scrollToBottom();
					playRingSound();
				}
			}, 500);

			break;

		case R.id.mesg15:
			maleChatLayout15.setVisibility(View.VISIBLE);
			frameLayout15.setVisibility(View.GONE);

			v.postDelayed(new Runnable() {

				@Override
				public void run() {
					femaleChatLayout15.setVisibility(View.VISIBLE);
					scrollToBottom();
					playRingSound();
				}
			}, 500);

			break;

		}
	}

	/**
	 * The banner is reloaded on every resume whenever Unity Ads is initialized, whatever
	 * app.adNetwork says. That restores the banner destroyed by the call handler when the user
	 * comes back from the call screen.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (UnityAds.isInitialized()) {
			UnityBanners.setBannerListener(bannerListener);
			UnityBanners.loadBanner(this, app.unityBannerId);
		}
	}

	@Override
	public void onBackPressed() {

		// super.onBackPressed already finishes the activity. The banner is destroyed and app.showInterstitialAd()
		// runs after that.
		super.onBackPressed();
		UnityBanners.destroy();
		finish();
		app.showInterstitialAd();
	}

	/**
	 * Must run after setContentView. Frame N maps to R.id.FrameN.
	 */
	public void findFrameLayouts() {

		frameLayout1 = findViewById(R.id.Frame1);
		frameLayout2 = findViewById(R.id.Frame2);
		frameLayout3 = findViewById(R.id.Frame3);
		frameLayout4 = findViewById(R.id.Frame4);
		frameLayout5 = findViewById(R.id.Frame5);
		frameLayout6 = findViewById(R.id.Frame6);
		frameLayout7 = findViewById(R.id.Frame7);
		frameLayout8 = findViewById(R.id.Frame8);
		frameLayout9 = findViewById(R.id.Frame9);
		frameLayout10 = findViewById(R.id.Frame10);
		frameLayout11 = findViewById(R.id.Frame11);
		frameLayout12 = findViewById(R.id.Frame12);
		frameLayout13 = findViewById(R.id.Frame13);
		frameLayout14 = findViewById(R.id.Frame14);
		frameLayout15 = findViewById(R.id.Frame15);
	}

	/**
	 * Pairs fdiscussionN with the female field and mdiscussionN with the male field for N from 1
	 * to 15.
	 */
	public void findChatLayouts() {

		femaleChatLayout1 = findViewById(R.id.fdiscussion1);
		maleChatLayout1 = findViewById(R.id.mdiscussion1);

		femaleChatLayout2 = findViewById(R.id.fdiscussion2);
		maleChatLayout2 = findViewById(R.id.mdiscussion2);

		femaleChatLayout3 = findViewById(R.id.fdiscussion3);
		maleChatLayout3 = findViewById(R.id.mdiscussion3);

		femaleChatLayout4 = findViewById(R.id.fdiscussion4);
		maleChatLayout4 = findViewById(R.id.mdiscussion4);

		femaleChatLayout5 = findViewById(R.id.fdiscussion5);
		maleChatLayout5 = findViewById(R.id.mdiscussion5);

		femaleChatLayout6 = findViewById(R.id.fdiscussion6);
		maleChatLayout6 = findViewById(R.id.mdiscussion6);

		femaleChatLayout7 = findViewById(R.id.fdiscussion7);
		maleChatLayout7 = findViewById(R.id.mdiscussion7);

		femaleChatLayout8 = findViewById(R.id.fdiscussion8);
		maleChatLayout8 = findViewById(R.id.mdiscussion8);

		femaleChatLayout9 = findViewById(R.id.fdiscussion9);
		maleChatLayout9 = findViewById(R.id.mdiscussion9);

		femaleChatLayout10 = findViewById(R.id.fdiscussion10);
		maleChatLayout10 = findViewById(R.id.mdiscussion10);

		femaleChatLayout11 = findViewById(R.id.fdiscussion11);
		maleChatLayout11 = findViewById(R.id.mdiscussion11);

		femaleChatLayout12 = findViewById(R.id.fdiscussion12);
		maleChatLayout12 = findViewById(R.id.mdiscussion12);

		femaleChatLayout13 = findViewById(R.id.fdiscussion13);
		maleChatLayout13 = findViewById(R.id.mdiscussion13);

		femaleChatLayout14 = findViewById(R.id.fdiscussion14);
		maleChatLayout14 = findViewById(R.id.mdiscussion14);

		femaleChatLayout15 = findViewById(R.id.fdiscussion15);
		maleChatLayout15 = findViewById(R.id.mdiscussion15);
	}

	/**
	 * Binds the buttons and registers this activity as the click target for all fifteen; onClick
	 * then tells them apart by view id.
	 */
	public void findMessageButtons() {

		messageButton1 = findViewById(R.id.mesg1);
		messageButton2 = findViewById(R.id.mesg2);
		messageButton3 = findViewById(R.id.mesg3);
		messageButton4 = findViewById(R.id.mesg4);
		messageButton5 = findViewById(R.id.mesg5);
		messageButton6 = findViewById(R.id.mesg6);
		messageButton7 = findViewById(R.id.mesg7);
		messageButton8 = findViewById(R.id.mesg8);
		messageButton9 = findViewById(R.id.mesg9);
		messageButton10 = findViewById(R.id.mesg10);
		messageButton11 = findViewById(R.id.mesg11);
		messageButton12 = findViewById(R.id.mesg12);
		messageButton13 = findViewById(R.id.mesg13);
		messageButton14 = findViewById(R.id.mesg14);
		messageButton15 = findViewById(R.id.mesg15);

		messageButton1.setOnClickListener(this);
		messageButton2.setOnClickListener(this);
		messageButton3.setOnClickListener(this);
		messageButton4.setOnClickListener(this);
		messageButton5.setOnClickListener(this);
		messageButton6.setOnClickListener(this);
		messageButton7.setOnClickListener(this);
		messageButton8.setOnClickListener(this);
		messageButton9.setOnClickListener(this);
		messageButton10.setOnClickListener(this);
		messageButton11.setOnClickListener(this);
		messageButton12.setOnClickListener(this);
		messageButton13.setOnClickListener(this);
		messageButton14.setOnClickListener(this);
		messageButton15.setOnClickListener(this);
	}

	/**
	 * The dialog cannot be cancelled by back or an outside tap, so only Yes or No closes it.
	 */
	public void showReplayDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Do you want to Replay Chat ?")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
						// Frames come back and every bubble is hidden, which returns the screen to
						// its opening state before the interstitial plays.
						showAllFrames();
						hideAllChats();
						if (app.adNetwork.equals("Unity")) {
							showUnityAd(app.unityInterstitialId);
						} else if (app.adNetwork.equals("Applovin")) {
							appLovinAd.show();
						} else if (app.adNetwork.equals("Adcolony")) {
							if (adColonyAd != null) {
								adColonyAd.show();
							}
						} else if (app.adNetwork.equals("Vungle")) {
							if (Vungle.isInitialized()) {
								playVungleAd();
							}
						} else if (app.adNetwork.equals("Mopub")) {
							showMopubAd();

						} else {
							showInterstitialAd();
						}
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		builder.show();

	}

	/**
	 * Inflates a new about_us view with no parent on every call. The listeners are attached after
	 * show(), which is fine because no tap can arrive before this method returns.
	 */
	public void showAboutDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this,
				R.style.MyAlertDialogStyle);
		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(R.layout.about_us, null);
		builder.setView(view).setCancelable(true);
		aboutDialog = builder.create();
		aboutDialog.show();

		Button privacyButton = view
				.findViewById(R.id.about_privacy_poilicy);
		TextView emailView = view.findViewById(R.id.feedback_email);

		privacyButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
						.parse(getString(R.string.privacy_policy)));
				// The handler check runs first, so a device with no browser gets a toast instead
				// of an ActivityNotFoundException.
				if (isIntentHandled(browserIntent)) {
					startActivity(browserIntent);
				} else {
					Toast.makeText(getApplicationContext(),
							"There is no app availalbe for this task",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		emailView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The address comes from R.string.Email. The handler check runs on the raw
				// ACTION_SEND intent, and only then is it wrapped in a chooser with an empty
				// title.
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("plain/text");
				intent.putExtra(android.content.Intent.EXTRA_EMAIL,
						new String[] { getString(R.string.Email) });
				intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "subject");
				intent.putExtra(android.content.Intent.EXTRA_TEXT, "mail body");
				if (isIntentHandled(intent)) {
					startActivity(Intent.createChooser(intent, ""));
				} else {
					Toast.makeText(getApplicationContext(),
							"There is no app availalbe for this task",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * Leaves the frames alone; showReplayDialog calls showAllFrames separately to restore them.
	 */
	public void hideAllChats() {

		maleChatLayout1.setVisibility(View.GONE);
		femaleChatLayout1.setVisibility(View.GONE);

		maleChatLayout2.setVisibility(View.GONE);
		femaleChatLayout2.setVisibility(View.GONE);

		maleChatLayout3.setVisibility(View.GONE);
		femaleChatLayout3.setVisibility(View.GONE);

		maleChatLayout4.setVisibility(View.GONE);
		femaleChatLayout4.setVisibility(View.GONE);

		maleChatLayout5.setVisibility(View.GONE);
		femaleChatLayout5.setVisibility(View.GONE);

		maleChatLayout6.setVisibility(View.GONE);
		femaleChatLayout6.setVisibility(View.GONE);

		maleChatLayout7.setVisibility(View.GONE);
		femaleChatLayout7.setVisibility(View.GONE);

		maleChatLayout8.setVisibility(View.GONE);
		femaleChatLayout8.setVisibility(View.GONE);

		maleChatLayout9.setVisibility(View.GONE);
		femaleChatLayout9.setVisibility(View.GONE);

		maleChatLayout10.setVisibility(View.GONE);
		femaleChatLayout10.setVisibility(View.GONE);

		maleChatLayout11.setVisibility(View.GONE);
		femaleChatLayout11.setVisibility(View.GONE);

		maleChatLayout12.setVisibility(View.GONE);
		femaleChatLayout12.setVisibility(View.GONE);

		maleChatLayout13.setVisibility(View.GONE);
		femaleChatLayout13.setVisibility(View.GONE);

		maleChatLayout14.setVisibility(View.GONE);
		femaleChatLayout14.setVisibility(View.GONE);

		maleChatLayout15.setVisibility(View.GONE);
		femaleChatLayout15.setVisibility(View.GONE);
	}

	/**
	 * Looks up the ScrollView on each call. fullScroll runs 10 ms later, which gives the layout a
	 * chance to include the newly visible bubble before scrolling to the bottom.
	 */
	public void scrollToBottom() {
		scrollView = findViewById(R.id.ScrollRoom);
		scrollView.postDelayed(new Runnable() {
			@Override
			public void run() {
				scrollView.fullScroll(View.FOCUS_DOWN);
			}
		}, 10L);
	}

	/**
	 * The counterpart of the per-button hiding in onClick: all fifteen frames become visible
	 * again.
	 */
	public void showAllFrames() {
		frameLayout1.setVisibility(View.VISIBLE);
		frameLayout2.setVisibility(View.VISIBLE);
		frameLayout3.setVisibility(View.VISIBLE);
		frameLayout4.setVisibility(View.VISIBLE);
		frameLayout5.setVisibility(View.VISIBLE);
		frameLayout6.setVisibility(View.VISIBLE);
		frameLayout7.setVisibility(View.VISIBLE);
		frameLayout8.setVisibility(View.VISIBLE);
		frameLayout9.setVisibility(View.VISIBLE);
		frameLayout10.setVisibility(View.VISIBLE);
		frameLayout11.setVisibility(View.VISIBLE);
		frameLayout12.setVisibility(View.VISIBLE);
		frameLayout13.setVisibility(View.VISIBLE);
		frameLayout14.setVisibility(View.VISIBLE);
		frameLayout15.setVisibility(View.VISIBLE);
	}

	/**
	 * The fallback for any app.adNetwork value that none of the handlers match. It fetches the
	 * application object again, then leaves the ad choice to the application.
	 */
	public void showInterstitialAd() {
		app = (MyApplication) getApplicationContext();
		app.showInterstitialAd();

	}

	/**
	 * Relies on app already being set by initAds, because this method does not fetch it itself.
	 */
	public void playRingSound() {
		app.playSound(getApplicationContext(), R.raw.ring_msg);
	}

	/**
	 * Exactly one branch runs, chosen by the app.adNetwork string, and every branch ends by
	 * creating the Unity banner listener. Unity and unmatched values preload no interstitial here;
	 * Unity shows its ad directly through UnityAds.show.
	 */
	public final void initAds() {

		app = (MyApplication) getApplicationContext();

		if (app.adNetwork.equals("Unity")) {
			createBannerListener(app.unityBannerId);
		}

		else if (app.adNetwork.equals("Mopub")) {
			loadMopubAd();
			createBannerListener(app.unityBannerId);
		}

		else if (app.adNetwork.equals("Applovin")) {

			// Created only when app.adNetwork is "Applovin", which is the only branch that calls
			// appLovinAd.show().
			appLovinAd = AppLovinInterstitialAd.create(
					AppLovinSdk.getInstance(this), this);
			createBannerListener(app.unityBannerId);
		}

		else if (app.adNetwork.equals("Adcolony")) {

			// Empty user metadata is attached to the options. The reward listener set below only
			// logs and is registered for the whole SDK, not just this screen.
			AdColonyUserMetadata userMetadata = new AdColonyUserMetadata();
			AdColonyAdOptions options = new AdColonyAdOptions();
			options.setUserMetadata(userMetadata);
			adColonyOptions = options;
			AdColony.setRewardListener(new AdColonyRewardListener() {
				@Override
				public void onReward(AdColonyReward reward) {
					Log.d("onReward", "onRewardcha2");
				}
			});

			adColonyListener = new AdColonyInterstitialListener() {
				// Ad passed in is now available
				@Override
				public void onRequestFilled(AdColonyInterstitial ad) {
					// adColonyAd stays null until the first fill arrives, which is why every
					// caller checks it for null before calling show().
					adColonyAd = ad;
					Log.d(adColonyTag, "onRequestFilled");

				}

				// Ad request was not filled
				@Override
				public void onRequestNotFilled(AdColonyZone zone) {
					Log.d(adColonyTag, "onRequestNotFilled");
				}

				@Override
				public void onOpened(AdColonyInterstitial ad) {
					Log.d(adColonyTag, "onOpened");
				}

				@Override
				public void onExpiring(AdColonyInterstitial ad) {
					// Requests a replacement with the same listener and options when the current
					// ad expires, so the next onRequestFilled replaces adColonyAd.
					AdColony.requestInterstitial(app.adcolonyZoneId, this, adColonyOptions);
					Log.d(adColonyTag, "onExpiring");
				}

			};

			// First request. Until it fills, adColonyAd stays null and the show calls are skipped.
			AdColony.requestInterstitial(app.adcolonyZoneId, adColonyListener, adColonyOptions);
			createBannerListener(app.unityBannerId);

		}

		else if (app.adNetwork.equals("Vungle")) {

			// Errors and auto-cache notices are ignored. Only onSuccess starts loading the
			// interstitial, and playVungleAd checks only isInitialized, not whether that load
			// finished.
			Vungle.init(app.vungleAppId, getApplicationContext(), new InitCallback() {

				@Override
				public void onError(VungleException throwable) {

				}

				@Override
				public void onAutoCacheAdAvailable(String placementId) {

				}

				@Override
				public void onSuccess() {

					Vungle.loadAd(app.vungleInterstitialId, getVungleListener(ActivityChat.this));

				}

			});

			createBannerListener(app.unityBannerId);
		}

		else {
			createBannerListener(app.unityBannerId);
		}
	}

	// Mopub Ad Related

	public void loadMopubAd() {

		// Built with this activity and the MoPub interstitial id from the application object. A
		// failed load starts another load right away, with no delay or limit.
		mopubInterstitial = new MoPubInterstitial(this, app.mopubInterstitialId);
		mopubInterstitial.setInterstitialAdListener(new InterstitialAdListener() {

			@Override
			public void onInterstitialLoaded(MoPubInterstitial interstitial) {

			}

			@Override
			public void onInterstitialFailed(MoPubInterstitial interstitial,
					MoPubErrorCode errorCode) {
				getMopubInterstitial(ActivityChat.this).load();
			}

			@Override
			public void onInterstitialShown(MoPubInterstitial interstitial) {

			}

			@Override
			public void onInterstitialClicked(MoPubInterstitial interstitial) {

			}

			@Override
			public void onInterstitialDismissed(MoPubInterstitial interstitial) {

				getMopubInterstitial(ActivityChat.this).load();
			}

		});
		// First load. Until it completes, isReady() returns false and showMopubAd shows the "not
		// ready" toast.
		mopubInterstitial.load();
	}

	public void showMopubAd() {
		// mopubInterstitial is created only by loadMopubAd, which initAds calls only when app.adNetwork is
		// "Mopub". That is the only branch that leads here.
		if (mopubInterstitial.isReady()) {
			mopubInterstitial.show();
		} else {
			// MoPub SDK not ready
			Toast.makeText(getApplicationContext(), " ad is not ready",
					Toast.LENGTH_SHORT).show();
		}
	}

	// Unity Ads related

	public void showUnityAd(String zoneId) {
		// Passes the interstitial id as the Unity placement, with no readiness check before
		// showing.
		UnityAds.show(this, zoneId);
	}

	/**
	 * Only onUnityBannerLoaded acts. It places the banner view inside the unity_ads_viewsteps
	 * container, and every other callback is empty.
	 */
	public class UnityBannerListener implements IUnityBannerListener {
		@Override
		public void onUnityBannerClick(String placementId) {

		}

		@Override
		public void onUnityBannerUnloaded(String placementId) {

		}

		@Override
		public void onUnityBannerHide(String placementId) {
		}

		@Override
		public void onUnityBannerShow(String placementId) {
		}

		@Override
		public void onUnityBannerError(String message) {
		}

		@Override
		public void onUnityBannerLoaded(String placementId, View view) {
			((ViewGroup) findViewById(R.id.unity_ads_viewsteps))
					.removeView(view);
			((ViewGroup) findViewById(R.id.unity_ads_viewsteps)).addView(view);
		}

	}

	/**
	 * Creates a new listener on each call. onResume registers whichever instance was created last.
	 */
	public void createBannerListener(String zoneId) {

		bannerListener = new UnityBannerListener();

	}

	/**
	 * Returns true when at least one activity matches under MATCH_DEFAULT_ONLY. For example, a
	 * device with no mail app returns an empty list for ACTION_SEND, so this returns false.
	 */
	public boolean isIntentHandled(Intent intent) {

		final PackageManager packageManager = getPackageManager();
		return packageManager.queryIntentActivities(intent,
				PackageManager.MATCH_DEFAULT_ONLY).size() > 0;

	}

	public void playVungleAd() {

		// Plays with a default AdConfig. Every playback callback is empty, so errors and
		// completion have no effect on this screen.
		Vungle.playAd(app.vungleInterstitialId, new AdConfig(),new PlayAdCallback() {
			@Override
			public void onError(String placementId, VungleException reason) {
			}

			@Override
			public void onAdEnd(String placementId, boolean isComplete, boolean isCTAClicked) {
			}

			@Override
			public void onAdEnd(String placementId) {
			}

			@Override
			public void onAdClick(String id) {

			}

			@Override
			public void onAdRewarded(String id) {

			}

			@Override
			public void onAdLeftApplication(String id) {

			}

			@Override
			public void onAdStart(String placementId) {

			}

		});

	}

	/**
	 * These static getters return instance fields so that code inside anonymous callbacks can
	 * reach them through ActivityChat.this.
	 */
	public static AdColonyAdOptions getAdColonyOptions(ActivityChat activityChat) {

		return activityChat.adColonyOptions;
	}

	public static LoadAdCallback getVungleListener(ActivityChat activityChat) {

		return activityChat.vungleListener;
	}

	public static MoPubInterstitial getMopubInterstitial(
			ActivityChat activityChat) {
		return activityChat.mopubInterstitial;

	}

}
