/*
 * Extends the Unity player activity so that ads from MainAds appear both on a repeating random
 * timer and when the game reports game over, a return to the home menu or a purchase by numeric
 * id. onCreate builds MainAds before starting the timer, and the activity's pause, resume and
 * back-press events are forwarded to it. The other MenuSDK callbacks are empty.
 */
package com.unity3d.player.ads;

import android.os.Bundle;
import android.os.Handler;

import com.ads.main.MainAds;
import com.cydarix.engine.MenuSDK;

import java.util.Random;

public class UnityPlayerActivity extends com.unity3d.player.UnityPlayerActivity implements MenuSDK {
    MainAds mainAds;
    Handler handler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MainAds must exist before adsShow schedules anything, since every timer round and the
        // lifecycle forwards call into it.
        mainAds = new MainAds(this);
        adsShow();
    }
    @Override
    protected void onPause() {
        super.onPause();
        mainAds.onPauseActivity();
    }
    @Override
    protected void onResume() {
        super.onResume();
        mainAds.onResumeActivity();
    }
    @Override
    public void onBackPressed() {
        // MainAds is told of the back press before super runs, while the activity has not yet
        // acted on it.
        mainAds.onBackPressedActivity();
        super.onBackPressed();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer posts itself again each round; stop it with the activity.
        handler.removeCallbacksAndMessages(null);
    }
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onExit() {

    }

    @Override
    public void onRate() {

    }

    @Override
    public void onShare() {

    }

    @Override
    public void onShowMore() {

    }

    @Override
    public void onGameOver() {
        showAds();
    }

    @Override
    public void onGamePause() {

    }

    @Override
    public void onGameResume() {

    }

    @Override
    public void onGameNextLevel() {

    }

    @Override
    public void onShowInteristitial() {

    }

    @Override
    public void onShowBanner(int productId) {

    }

    @Override
    public void onShowBanner(String bannerName) {

    }

    @Override
    public void onShowBanner() {

    }

    @Override
    public void onHideBanner() {

    }

    @Override
    public void onShowAd(String adName) {

    }

    @Override
    public void onGameMenuHome() {
        showAds();
    }

    @Override
    public void onBuy(String productId) {

    }

    @Override
    public void onBuy(int productId) {
        showAds();
    }

    @Override
    public void onShowVideo(int rewardId) {

    }

    @Override
    public void onShowVideo(String rewardName) {

    }

    @Override
    public void onShowVideo() {

    }

    @Override
    public void onToast(String msg) {

    }

    // Shows an ad after a random delay of 200-230 seconds, then reschedules itself until onDestroy.
    private void adsShow(){
        // nextInt(30_000) yields 0 to 29999, so a draw of 12345 gives a delay of 212345 ms.
        int dur = 200_000 + new Random().nextInt(30_000);
        try{
            // Each round replaces the field with a new Handler; onDestroy then only needs the
            // latest one, because earlier rounds have already run their single posted task.
            handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showAds();
                    // Calling adsShow from inside run chains the rounds, each with a freshly drawn
                    // delay.
                    adsShow();
                }
            },dur);
        }catch (Exception e){

        }
    }

    private void showAds(){
        // nextInt(10) returns 0 to 9, so 8 and 9 (two in ten) pick showPadAds and 0 to 7 pick
        // showVadAds.
        if(new Random().nextInt(10) > 7){
            mainAds.showPadAds();
        }else{
            mainAds.showVadAds();
        }
    }
}
