// Stand-in for AdMob's SDK entry point: ad services are not rebuilt here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    /** Whether a load gets an ad; only tests set it. */
    public static boolean fill = true;

    public static void initialize(Context context, String appId) {
        Log.i("AdMob", "initialized " + appId);
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
