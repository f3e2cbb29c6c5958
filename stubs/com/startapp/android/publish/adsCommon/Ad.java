// Stand-in for StartApp's ad: ad services are not rebuilt here.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
