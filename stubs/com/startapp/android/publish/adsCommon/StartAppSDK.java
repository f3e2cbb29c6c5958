// Stand-in for StartApp's SDK entry point: ad services are not rebuilt here.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
    /** Whether a load gets an ad; only tests set it. */
    public static boolean fill = true;

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
        Log.i("StartApp", "initialized " + appId);
    }
}
