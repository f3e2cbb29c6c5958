// Stand-in for Unity Ads' SDK: ad services are not rebuilt here. Placements refill themselves, so
// once initialised with a fill it stays ready.
package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

public class UnityAds {
    /** Whether initialising gets ads; only tests set it. */
    public static boolean fill = true;

    private static boolean ready;

    public enum FinishState {
    }

    public enum UnityAdsError {
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener,
            boolean testMode) {
        Log.i("UnityAds", "initialized " + gameId + ", test mode " + testMode);
        ready = fill;
    }

    public static boolean isReady() {
        return ready;
    }

    public static void show(Activity activity, String placementId) {
        if (ready) {
            Log.i("UnityAds", placementId + " shown");
        }
    }
}
