// Stand-in for AdMob's reward: ad services are not rebuilt here.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
