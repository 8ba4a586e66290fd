/*
 * Android activity that hosts the libGDX game view under a top-aligned banner and serves the
 * game's ad hooks. onCreate builds the game, prepares both ads and then the layout. Every later ad
 * call hands its work to the UI thread with runOnUiThread. An interstitial's close callback hands
 * the game's follow-up back to the libGDX thread with Gdx.app.postRunnable. The interstitial is
 * requested again after each close and whenever a check finds none loaded.
 */
package com.alrelia.scribe;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AndroidLauncher extends AndroidApplication implements AdsController {

    private static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    String BANNER_AD_UNIT_ID = "ca-app-pub-0000000000000000/1111111111";
    InterstitialAd interstitialAd;
    AdView bannerAd;
    /**
     * Written on the UI thread by checkAds and read on the calling thread, so it is volatile to
     * make the write visible there.
     */
    private volatile boolean adloaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //initialize libGDX
        AndroidApplicationConfiguration configuration = new AndroidApplicationConfiguration();
        // Game keeps this launcher as its static adsController.
        View gameView= initializeForView(new Game(this), configuration);

        setupIntAds();
        // Must run before setupLayout, which adds bannerAd to the layout.
        setupAds();
        setupLayout(gameView);
    }

    //Setup Google AD's
    public void setupIntAds () {
        interstitialAd= new InterstitialAd(this);
        interstitialAd.setAdUnitId(INTERSTITIAL_AD_UNIT_ID);
        // Requests the first interstitial at startup so one may already be loaded when the game
        // asks for it.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
    public void setupAds() {
        bannerAd= new AdView(this);
        // The banner starts hidden and with no ad request; showBannerAd makes it visible and loads
        // it.
        bannerAd.setVisibility(View.INVISIBLE);
        bannerAd.setBackgroundColor(Color.BLACK);
        bannerAd.setAdUnitId(BANNER_AD_UNIT_ID);
        bannerAd.setAdSize(AdSize.SMART_BANNER);
    }

    public void setupLayout (View v) {
        RelativeLayout layout = new RelativeLayout(this);
        // -1 is MATCH_PARENT for both width and height, so the game fills the layout and the
        // banner added next sits over its top edge.
        layout.addView(v, -1, -1);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        layout.addView(bannerAd, params);
        setContentView(layout);
    }

    @Override
    public boolean isWifiConnected() {
        return true;
    }

    @Override
    public void showInterstitialAd(final Runnable then) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (then != null) {
                    // The listener is only replaced when a follow-up is given; with null, the ad
                    // is shown and any earlier listener stays.
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // Runs the follow-up on the libGDX thread, then resets the game's ad
                            // counter and requests the next interstitial.
                            Gdx.app.postRunnable(then);
                            Game.ADCOUNT=0;
                            interstitialAd.loadAd(new AdRequest.Builder().build());
                        }
                    });
                }
                interstitialAd.show();
            }
        });
        }

    //Reports whether an interstitial is loaded, requesting one if not
        @Override
        public boolean checkAds () {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!interstitialAd.isLoaded()) {
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                        adloaded=false;
                    }else {
                        adloaded=true;
                    }
                }
        });
            return adloaded;
        }
    //Show Banner
    @Override
    public void showBannerAd () {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerAd.setVisibility(View.VISIBLE);
                bannerAd.loadAd(new AdRequest.Builder().build());
            }
        });

    }
    //Hide Banner
    @Override
    public void hideBannerAd () {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerAd.setVisibility(View.INVISIBLE);
            }
        });
    }


}
