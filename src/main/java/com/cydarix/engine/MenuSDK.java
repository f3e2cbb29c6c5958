/*
 * Declares the callbacks a game calls for lifecycle, menu, rating, sharing, purchase, ad, banner,
 * video and toast events, leaving each response to the implementer; several overloads accept
 * either a numeric id or a name.
 */
package com.cydarix.engine;

public interface MenuSDK{
     void onGameOver();
     void onGamePause();
     void onGameResume();
     void onGameNextLevel();
     void onExit();
    void onGameMenuHome();
    void onRate();
    void onShare();
    void onShowMore();
    void onBuy(String productId);
    void onBuy(int productId);
    void onShowAd(String adName);
    void onShowInteristitial();
    void onShowBanner(int productId);
    void onShowBanner(String bannerName);
    void onShowBanner();
    void onHideBanner();
    void onShowVideo(int rewardId);
    void onShowVideo(String rewardName);
    void onShowVideo();
    void onToast(String msg);

}
