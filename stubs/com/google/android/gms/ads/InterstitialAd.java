// Stand-in for AdMob's interstitial: ad services are not rebuilt here. A shown ad closes at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Calls the listener before returning, unlike AdMob, whose loads finish asynchronously.
     */
    public void loadAd(AdRequest request) {
        loaded = MobileAds.fill;
        if (loaded) {
            listener.onAdLoaded();
        } else {
            listener.onAdFailedToLoad(3);
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            Log.i("AdMob", "interstitial shown " + adUnitId);
            loaded = false;
            listener.onAdClosed();
        }
    }
}
