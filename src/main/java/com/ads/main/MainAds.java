/*
 * Shows either a pad ad (an AdMob interstitial, a StartApp automatic-mode ad or the Unity "video"
 * placement) or a vad ad (an AdMob rewarded video, a StartApp rewarded video or the Unity
 * "rewardedVideo" placement). The constructor initializes all three SDKs and starts loading their
 * ads. showPadAds and showVadAds pick a network at random and show it only if its readiness check
 * passes. If it is not ready, they walk the networks in a fixed order instead. Listeners reload
 * AdMob ads on close and StartApp ads on a failed display, and the lifecycle methods pass pause,
 * resume and back-press on to the SDKs.
 */
package com.ads.main;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.Random;

public class MainAds {
    /**
     * Every SDK object is created with this activity, and every show and lifecycle call passes it
     * on, so one instance serves one activity.
     */
    protected Activity mActivity;

    /**
     * Java runs field initializers, including the IDs and listeners declared further down, before
     * this body, so InitAd finds them already set.
     */
    public MainAds(Activity activity) {
        mActivity = activity;
        InitAd();
    }

    /**
     * MobileAds.initialize in InitAdAdmob is outside any try, so if it throws, StartApp and Unity
     * are never set up and the exception leaves the constructor.
     */
    public void InitAd() {
        InitAdAdmob();
        InitStartApp();
        InitUnity();
    }

    /**
     * nextInt(3)==0 picks AdMob with probability 1/3. The other 2/3 is split by nextBoolean, so
     * StartApp and Unity each get about 1/3.
     */
    public void showPadAds() {
        try {
            boolean isShowing = false;
            if (new Random().nextInt(3) == 0) {
                if (isPadAdmobReady()) {
                    showPadAdmob();
                    isShowing = true;
                }
            } else {
                if (new Random().nextBoolean()) {
                    if (isPadStartAppReady()) {
                        showPadStartApp();
                        isShowing = true;
                    }
                } else {
                    if (isUnityReady()) {
                        showPadUnity();
                        isShowing = true;
                    }
                }
            }
            // isShowing only records that a readiness check passed before show was called, so an
            // ad that then fails inside its SDK does not trigger this fallback.
            if (!isShowing) {
                // Fallback: try each network until one shows an ad
                for (int i = 1; i < 4; i++) {
                    // The index only fixes the order: i=1 Unity, i=2 AdMob, i=3 StartApp. The loop
                    // stops at the first ready network, and the network drawn at random is checked
                    // again within this pass.
                    if (i == 2) {
                        if (isPadAdmobReady()) {
                            showPadAdmob();
                            isShowing = true;
                        }
                    }
                    if (i == 3) {
                        if (isPadStartAppReady()) {
                            showPadStartApp();
                            isShowing = true;
                        }
                    }
                    if (i == 1) {
                        if (isUnityReady()) {
                            showPadUnity();
                            isShowing = true;
                        }
                    }
                    if (isShowing) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * nextInt(4) yields 0 to 3. 1 is AdMob and 3 is StartApp, while 2 and the default 0 both go to
     * Unity, so Unity is tried first half the time and the others a quarter each.
     */
    public void showVadAds() {
        try {
            boolean isShowing = false;
            switch (new Random().nextInt(4)) {
                case 1:
                    if (isVadAdmobReady()) {
                        showVadAdmob();
                        isShowing = true;
                    }
                    break;
                case 2:
                    if (isUnityReady()) {
                        showVadUnity();
                        isShowing = true;
                    }
                    break;
                case 3:
                    if (isVadStartAppReady()) {
                        showVadStartApp();
                        isShowing = true;
                    }
                    break;
                default:
                    // Default is Unity;
                    if (isUnityReady()) {
                        showVadUnity();
                        isShowing = true;
                    }
            }
            if (!isShowing) {
                // Fallback: try each network until one shows an ad
                for (int j = 1; j < 4; j++) {
                    // The order matches the pad fallback: j=1 Unity, j=2 AdMob, j=3 StartApp. The
                    // case labels are written out of order, but switch matches them by value.
                    switch (j) {
                        case 2:
                            if (isVadAdmobReady()) {
                                showVadAdmob();
                                isShowing = true;
                            }
                            break;
                        case 1:
                            if (isUnityReady()) {
                                showVadUnity();
                                isShowing = true;
                            }
                            break;
                        case 3:
                            if (isVadStartAppReady()) {
                                showVadStartApp();
                                isShowing = true;
                            }

                    }
                    if (isShowing) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    public void onStartActivity() {
    }

    public void onStopActivity() {
    }

    /**
     * Pause reaches only the AdMob rewarded video and mStartAppAd; mStartAppVideoAd gets no pause
     * call.
     */
    public void onPauseActivity() {
        // Pause ads
        try {
            if (rewardedVideoAd != null) {
                rewardedVideoAd.pause(mActivity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (mStartAppAd != null)
                mStartAppAd.onPause();
        } catch (Exception e) {
        }
    }

    /**
     * Resume mirrors onPauseActivity and reaches the same two objects.
     */
    public void onResumeActivity() {
        // Resume ads
        try {
            if (rewardedVideoAd != null) {
                rewardedVideoAd.resume(mActivity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (mStartAppAd != null)
                mStartAppAd.onResume();
        } catch (Exception e) {
        }
    }

    public void onDestroyActivity() {
    }

    /**
     * Only the StartApp automatic-mode ad object receives back presses.
     */
    public void onBackPressedActivity() {
        try {
            if (mStartAppAd != null)
                mStartAppAd.onBackPressed();
        } catch (Exception e) {
        }
    }

    // Ad IDs
    private String ID_ADMOB = "ca-app-pub-0000000000000000~0000000000";
    /**
     * These are the interstitial and rewarded-video ad unit IDs, used by InitAdAdmob and
     * loadVadAdmob; ID_ADMOB above is the app ID handed to MobileAds.initialize.
     */
    private String ID_POPUP_ADMOB = "ca-app-pub-0000000000000000/0000000000";
    private String ID_VIDEO_ADMOB = "ca-app-pub-0000000000000000/0000000001";

    /**
     * Passed to UnityAds.initialize and StartAppSDK.init respectively.
     */
    private String ID_UNITY_AD = "YOUR_UNITY_GAME_ID";
    private String ID_STARTAPP_AD = "YOUR_STARTAPP_APP_ID";
    // End ;

    private String padPlacementId = "video";
    /**
     * showPadUnity shows padPlacementId and showVadUnity shows vadPlacementId, but isUnityReady
     * checks neither by name.
     */
    private String vadPlacementId = "rewardedVideo";

    /**
     * Ad admob ************************************************
     **/

    private InterstitialAd interstitialAd;

    /**
     * Creates the interstitial and fetches the rewarded-video singleton, then attaches the
     * listeners that reload each on close and starts the first load of both.
     */
    public void InitAdAdmob() {
        MobileAds.initialize(mActivity, ID_ADMOB);
        try {

            interstitialAd = new InterstitialAd(mActivity);
            interstitialAd.setAdUnitId(ID_POPUP_ADMOB);
            interstitialAd.setAdListener(adListener);
            loadPadAdmob();

            rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(mActivity);
            rewardedVideoAd.setRewardedVideoAdListener(rewardedVideoAdListener);
            loadVadAdmob();
        } catch (Exception e) {
        }
    }

    /**
     * Only onAdClosed does work: it requests a new interstitial so the next showPadAds can find
     * one loaded. A failed load is not retried here.
     */
    private AdListener adListener = new AdListener() {
        @Override
        public void onAdClicked() {
            super.onAdClicked();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            loadPadAdmob();
        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
        }

        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
        }
    };

    /**
     * Called at init and from onAdClosed. If interstitialAd were still null, the resulting
     * exception is caught and printed.
     */
    private void loadPadAdmob() {
        try {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
            }
        }
    }
    /*********** End Interstitial ***********/

    /**
     * Video ad Admob *
     *********/

    private RewardedVideoAd rewardedVideoAd;

    /**
     * Called at init and from onRewardedVideoAdClosed, so after each closed video a new one is
     * requested under ID_VIDEO_ADMOB.
     */
    public void loadVadAdmob() {
        try {
            rewardedVideoAd.loadAd(ID_VIDEO_ADMOB, new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only onRewardedVideoAdClosed acts, by reloading. onRewarded and the other callbacks do
     * nothing.
     */
    RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {

        @Override
        public void onRewardedVideoStarted() {

        }

        @Override
        public void onRewardedVideoCompleted() {

        }

        @Override
        public void onRewardedVideoAdOpened() {

        }

        @Override
        public void onRewardedVideoAdLoaded() {
        }

        @Override
        public void onRewardedVideoAdLeftApplication() {

        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int errorCode) {

        }

        @Override
        public void onRewardedVideoAdClosed() {
            loadVadAdmob();
        }

        @Override
        public void onRewarded(RewardItem reward) {

        }
    };


    /**
     * Returns false when the interstitial was never created, has not finished loading, or the
     * check throws.
     */
    public boolean isPadAdmobReady() {
        boolean isSucess = false;
        try {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                isSucess = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSucess;
    }

    public boolean isVadAdmobReady() {
        boolean isSucess = false;
        try {
            if (rewardedVideoAd != null && rewardedVideoAd.isLoaded()) {
                isSucess = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSucess;
    }

    /**
     * The readiness check is repeated here, so the StartApp not-displayed path can call this
     * without checking first; when nothing is loaded it does nothing.
     */
    public void showPadAdmob() {
        try {
            if (isPadAdmobReady()) {
                interstitialAd.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Like showPadAdmob, this does nothing unless the rewarded video reports loaded.
     */
    public void showVadAdmob() {
        try {
            if (isVadAdmobReady()) {
                rewardedVideoAd.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**************** END VIDEO ADMOB ******************/
/*********************************END ADMOB*******************************/

    /**
     * Ad StartApp ****************************************
     **/
    private StartAppAd mStartAppAd;
    /**
     * Two separate StartApp objects: mStartAppAd for the automatic-mode ad and mStartAppVideoAd
     * for the rewarded video, each with its own isReady.
     */
    private StartAppAd mStartAppVideoAd;

    /**
     * The two StartAppAd objects are built and StartAppSDK.init runs before loadAdStartApp, and
     * disableSplash is called before that first load.
     */
    public void InitStartApp() {
        mStartAppAd = new StartAppAd(mActivity);
        mStartAppVideoAd = new StartAppAd(mActivity);
        StartAppSDK.init(mActivity, ID_STARTAPP_AD, false);
        try {
            StartAppAd.disableSplash();
        } catch (Exception e) {
        }
        loadAdStartApp();
    }

    /**
     * Loads both StartApp ads together. Its listeners ignore the outcome, so readiness is read
     * only through isReady. This runs at init and when either StartApp ad fails to display.
     */
    private void loadAdStartApp() {
        mStartAppVideoAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {

            @Override
            public void onReceiveAd(Ad ad) {

            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
            }
        });
        mStartAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC, new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
            }

        });
    }

    public void showPadStartApp() {
        try {
            mStartAppAd.showAd(new AdDisplayListener() {

                @Override
                public void adHidden(Ad ad) {

                }

                @Override
                public void adDisplayed(Ad ad) {

                }

                @Override
                public void adClicked(Ad ad) {

                }

                // If StartApp cannot display, both StartApp ads are reloaded and the AdMob
                // interstitial is tried, which shows only if already loaded.
                @Override
                public void adNotDisplayed(Ad ad) {
                    loadAdStartApp();
                    showPadAdmob();
                }
            });
        } catch (Exception e) {
        }
    }

    public void showVadStartApp() {
        try {
            mStartAppVideoAd.showAd(new AdDisplayListener() {

                @Override
                public void adClicked(Ad ad) {

                }

                @Override
                public void adDisplayed(Ad ad) {

                }

                @Override
                public void adHidden(Ad ad) {

                }

                // For a failed StartApp video, it reloads, then shows Unity's rewardedVideo
                // placement if Unity is ready. Otherwise it tries the AdMob rewarded video, which
                // again shows only if loaded.
                @Override
                public void adNotDisplayed(Ad ad) {
                    loadAdStartApp();
                    if (isUnityReady()) showVadUnity();
                    else showVadAdmob();
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Returns false if mStartAppAd is null (the exception is caught) or not ready.
     */
    public boolean isPadStartAppReady() {
        boolean isSucess = false;
        try {
            isSucess = mStartAppAd.isReady();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSucess;
    }

    public boolean isVadStartAppReady() {
        boolean isSucess = false;
        try {
            isSucess = mStartAppVideoAd.isReady();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSucess;
    }
/********************************* END START APP ***************************/
    /**
     * UnityAds
     **********************************************************************************
     */

    public void InitUnity() {

        try {
            // The listener's callbacks are all empty, so Unity state is only learned by polling
            // isUnityReady.
            UnityAds.initialize(mActivity, ID_UNITY_AD, new UnityAdsListener(), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class UnityAdsListener implements IUnityAdsListener {

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {

        }

        @Override
        public void onUnityAdsReady(String placementId) {

        }

        @Override
        public void onUnityAdsStart(String placementId) {

        }

    }

    /**
     * UnityAds.isReady() is called without a placement, so the pad and vad Unity paths share one
     * readiness answer while showing different placements.
     */
    public boolean isUnityReady() {
        boolean isSucess = false;
        try {
            isSucess = UnityAds.isReady();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSucess;
    }

    /**
     * There is no readiness check here; every caller in this class checks isUnityReady first.
     */
    public void showPadUnity() {
        try {
            UnityAds.show(mActivity, padPlacementId);
        } catch (Exception e) {
        }

    }

    /**
     * Like showPadUnity, this relies on callers having checked isUnityReady.
     */
    public void showVadUnity() {
        try {
            UnityAds.show(mActivity, vadPlacementId);
        } catch (Exception e) {
        }

    }

    /**
     * END Unity********************************************************************
     **/
}
