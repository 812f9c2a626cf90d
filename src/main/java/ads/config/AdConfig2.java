/*
 * Holds shared settings as public static fields: identifier strings, key strings, address
 * prefixes, a message, a timeout and two flags. Every field is non-final, so any code can reassign
 * one at runtime, and every reader sees that one shared value.
 */
package ads.config;

public class AdConfig2 {
    public static String adcoloAppId = "Adcolo_Appid";
    public static String adcoloBannerId = "Adcolo_Banner";
    public static String adcoloInterstitialId = "Adcolo_Interstitial";
    public static String adcoloRewardId = "Adcolo_Reward";
    public static String vungleAppId = "Vungle_Appid";
    public static String vungleMercNativeId = "Vungle_merc_native";
    public static String vungleInterstitialId = "Vungle_Interstitial";
    public static String vungleRewardId = "Vungle_Reward";
    public static String mopubRewardId = "mobup_Reward";
    public static String mopubInterstitialId = "mobup_Interstitial";
    public static String mopubNativeId = "mobup_native";
    public static String configUrl = "https://apphost.example/studio.example/chatandcallsimulation.json";
    public static String siteDomain = "studio.example";
    public static String supportEmail = "developer@mail.example";
    public static String remoteConfigUrl = "https://pastebin.com/raw/dRW30B4c";
    /**
     * This prefix and the next end with an empty query value, so a caller appends an identifier to
     * form a full address.
     */
    public static String playStoreAppUrlPrefix = "https://play.google.com/store/apps/details?id=";
    public static String playStoreDeveloperUrlPrefix = "https://play.google.com/store/apps/developer?id=";
    public static String noAppMessage = "There is no app available";
    /**
     * Starts at 3000, but other code may change it before it is read.
     */
    public static int timeoutMillis = 3000;
    /**
     * Starts true, and other code may switch it off.
     */
    public static boolean adsEnabled = true;
    /**
     * Left unassigned, so Java sets it to false until some code changes it.
     */
    public static boolean loaded;
    public static String appControllerName = "AppController";
    public static String adsControllerName = "AdsController";
    public static String networkAdsName = "NetworkAds";
    /**
     * The strings from here to the end are the same kind of key strings, differing only in the
     * name each holds.
     */
    public static String admobIdKey = "AdmobId";
    public static String bannerAdmobKey = "BannerAdmob";
    public static String interstitialAdmobKey = "InterstitialAdmob";
    public static String nativeAdmobKey = "NativeAdmob";
    public static String rewardAdmobKey = "RewardAdmob";
    public static String bannerFacebookKey = "BannerFacebook";
    public static String interstitialFacebookKey = "InterstitialFacebook";
    public static String nativeFacebookKey = "NativeFacebook";
    public static String unityGameIdKey = "Unity_GameId";
    public static String unityInterstitialKey = "Unity_Interstitial";
    public static String unityBannerKey = "Unity_Banner";
    public static String unityRewardKey = "Unity_Reward";
    public static String unityTestKey = "Unity_Test";
}
