// Stand-in for StartApp's ad slot: ad services are not rebuilt here. A shown ad is hidden at once.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
    public enum AdMode {
        AUTOMATIC, REWARDED_VIDEO
    }

    private AdMode mode;
    private boolean ready;

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
        Log.i("StartApp", "splash disabled");
    }

    /**
     * Calls the listener before returning, unlike StartApp, whose ads load over the network and
     * report back later.
     */
    public void loadAd(AdMode mode, AdEventListener listener) {
        this.mode = mode;
        ready = StartAppSDK.fill;
        if (ready) {
            listener.onReceiveAd(this);
        } else {
            listener.onFailedToReceiveAd(this);
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * No click ever happens here, so adClicked is never called.
     */
    public void showAd(AdDisplayListener listener) {
        if (!ready) {
            listener.adNotDisplayed(this);
            return;
        }
        Log.i("StartApp", mode + " shown");
        ready = false;
        listener.adDisplayed(this);
        listener.adHidden(this);
    }

    public void onPause() {
        Log.i("StartApp", "paused");
    }

    public void onResume() {
        Log.i("StartApp", "resumed");
    }

    public void onBackPressed() {
        Log.i("StartApp", "back pressed");
    }
}
