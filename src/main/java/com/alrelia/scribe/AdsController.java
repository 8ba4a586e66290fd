package com.alrelia.scribe;

//Platform hooks for showing ads
public interface AdsController {
    boolean isWifiConnected ();
    /**
     * then may be null; AndroidLauncher then shows the ad with no callback.
     */
    void showInterstitialAd(Runnable then);
    boolean checkAds();
    void showBannerAd();
    void hideBannerAd();


}
