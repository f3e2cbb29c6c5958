// Stand-in for AdMob's rewarded video: ad services are not rebuilt here. A shown ad closes at once.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private String adUnitId;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * Reports the result before returning, unlike AdMob, where loading completes asynchronously
     * and the listener is called later.
     */
    public void loadAd(String adUnitId, AdRequest request) {
        this.adUnitId = adUnitId;
        loaded = MobileAds.fill;
        if (loaded) {
            listener.onRewardedVideoAdLoaded();
        } else {
            listener.onRewardedVideoAdFailedToLoad(3);
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            Log.i("AdMob", "rewarded video shown " + adUnitId);
            loaded = false;
            listener.onRewardedVideoAdClosed();
        }
    }

    public void pause(Context context) {
        Log.i("AdMob", "rewarded video paused");
    }

    public void resume(Context context) {
        Log.i("AdMob", "rewarded video resumed");
    }
}
