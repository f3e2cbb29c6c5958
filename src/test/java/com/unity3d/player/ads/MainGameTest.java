/*
 * Launches the app through the manifest's launcher activity and checks the ad code only through
 * what the ad stubs write to Robolectric's ShadowLog. Each launch clears the log after start-up,
 * so shown() and logged() see only what happened after that launch. The stubs' static fill flags
 * decide whether each network's loads succeed, and they are read when an ad loads. Tests therefore
 * set them before launching, and reset them before each test because static fields outlive a
 * single test.
 */
package com.unity3d.player.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;

import com.ads.main.MainAds;
import com.cydarix.engine.MenuSDK;
import com.garbeno.horrorhouse.grannyarmymod.MainGame;
import com.garbeno.horrorhouse.grannyarmymod.Start;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MainGameTest {
    private static final String PAD_ADMOB = "AdMob: interstitial shown ca-app-pub-0000000000000000/0000000000";
    private static final String VAD_ADMOB = "AdMob: rewarded video shown ca-app-pub-0000000000000000/0000000001";

    @Before
    public void fillAll() {
        // Some tests turn networks off, and the static flags would otherwise carry that into the
        // next test.
        fill(true, true, true);
    }

    private static void fill(boolean admob, boolean startApp, boolean unity) {
        MobileAds.fill = admob;
        StartAppSDK.fill = startApp;
        UnityAds.fill = unity;
    }

    private static ActivityController<? extends Activity> launch() throws Exception {
        ActivityController<? extends Activity> app = Start.launch();
        // Clearing here drops the initialisation messages, so a test that checks them must call
        // Start.launch directly.
        ShadowLog.clear();
        return app;
    }

    private static MainAds launchAds() throws Exception {
        return ((UnityPlayerActivity) launch().get()).mainAds;
    }

    private static List<String> logged(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** The ads shown since the last launch, in order, as "tag: message". */
    private static List<String> shown() {
        // Keeping only messages that contain "shown" leaves out initialisation, pause and resume
        // logs.
        return ShadowLog.getLogs().stream()
                .filter(item -> Start.AD_TAGS.contains(item.tag) && item.msg.contains("shown"))
                .map(item -> item.tag + ": " + item.msg).collect(Collectors.toList());
    }

    @Test
    public void launchInitialisesAndLoadsEveryNetwork() throws Exception {
        // Start.launch is used rather than launch() so that the initialisation logs checked below
        // survive.
        Activity activity = Start.launch().get();
        assertTrue(activity instanceof MainGame);
        MainAds ads = ((UnityPlayerActivity) activity).mainAds;
        assertTrue(ads.isPadAdmobReady() && ads.isVadAdmobReady());
        assertTrue(ads.isPadStartAppReady() && ads.isVadStartAppReady());
        assertTrue(ads.isUnityReady());
        assertTrue(logged("AdMob").contains("initialized ca-app-pub-0000000000000000~0000000000"));
        assertTrue(logged("StartApp").containsAll(List.of("initialized YOUR_STARTAPP_APP_ID", "splash disabled")));
        assertTrue(logged("UnityAds").contains("initialized YOUR_UNITY_GAME_ID, test mode false"));
    }

    @Test
    public void timerShowsAnAdEvery200To230Seconds() throws Exception {
        // Ten launches, each drawing its own delays, so that a wrong bound shows.
        long start = SystemClock.uptimeMillis();
        // The controllers are kept so that every launch can be destroyed at the end.
        List<ActivityController<? extends Activity>> apps = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            apps.add(launch());
        }
        // Each launch draws frames, which moves the clock on.
        long launching = SystemClock.uptimeMillis() - start;
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The first launch began at start, so after this idle the clock sits 1 ms short of 200 s
        // after start and no timer can have fired.
        looper.idleFor(Duration.ofMillis(199_999 - launching));
        assertEquals(0, shown().size());
        // The clock now reaches 229,999 + launching ms after start, which leaves every launch with
        // one ad and none with two.
        looper.idleFor(Duration.ofMillis(30_000 + launching));
        assertEquals(10, shown().size());
        // Each launch's first ad came at t ≥ 200 s and its second comes at most 230 s later, so it
        // falls before this idle ends. A third ad needs at least t + 400 s ≥ 600 s, which lies
        // past 459,999 + launching ms, so the total is exactly 20.
        looper.idleFor(Duration.ofSeconds(230));
        assertEquals(20, shown().size());
        // A destroyed activity, as on leaving or rotating, shows no more ads.
        apps.forEach(ActivityController::destroy);
        // Had the timers survived destruction, 460 s would have added at least two ads per launch.
        looper.idleFor(Duration.ofSeconds(460));
        assertEquals(20, shown().size());
    }

    @Test
    public void onlyGameOverMenuHomeAndNumericBuyShowAnAd() throws Exception {
        MainGame game = (MainGame) launch().get();
        game.onGameOver();
        assertEquals(1, shown().size());
        game.onGameMenuHome();
        assertEquals(2, shown().size());
        game.onBuy(7);
        assertEquals(3, shown().size());
        // Every other public callback is called with 7 for each int parameter and "coins" for any
        // other parameter, which assumes each parameter is an int or a String.
        for (Method callback : MenuSDK.class.getMethods()) {
            Class<?>[] types = callback.getParameterTypes();
            String name = callback.getName();
            if (name.equals("onGameOver") || name.equals("onGameMenuHome")
                    || (name.equals("onBuy") && types[0] == int.class)) {
                continue;
            }
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                args[i] = types[i] == int.class ? 7 : "coins";
            }
            callback.invoke(game, args);
        }
        assertEquals(3, shown().size());
    }

    /**
     * With one network alone filling, the rotation shows that network's ad whatever it picks at
     * random; with none filling it shows nothing.
     */
    private static void assertEachAloneShows(Consumer<MainAds> show, String... expected) throws Exception {
        // Twenty rounds per network let the random pick land on the unfilled networks, so each
        // fallback path runs. Each round relaunches so that the new flags apply when the ads load.
        for (int network = 0; network < 3; network++) {
            for (int round = 0; round < 20; round++) {
                fill(network == 0, network == 1, network == 2);
                show.accept(launchAds());
                assertEquals(List.of(expected[network]), shown());
            }
        }
        fill(false, false, false);
        show.accept(launchAds());
        // With no network filling, neither the pick nor any fallback shows anything.
        assertEquals(List.of(), shown());
    }

    @Test
    public void interstitialRotationFallsBackToTheReadyNetwork() throws Exception {
        assertEachAloneShows(MainAds::showPadAds, PAD_ADMOB, "StartApp: AUTOMATIC shown", "UnityAds: video shown");
    }

    @Test
    public void rewardedRotationFallsBackToTheReadyNetwork() throws Exception {
        assertEachAloneShows(MainAds::showVadAds, VAD_ADMOB, "StartApp: REWARDED_VIDEO shown",
                "UnityAds: rewardedVideo shown");
    }

    @Test
    public void admobReloadsWhenClosedAndShowsNothingUnloaded() throws Exception {
        MainAds ads = launchAds();
        ads.showPadAdmob();
        ads.showVadAdmob();
        assertEquals(List.of(PAD_ADMOB, VAD_ADMOB), shown());
        // The stubs close an ad as soon as it is shown, so both slots being ready again proves the
        // close handlers reloaded them.
        assertTrue(ads.isPadAdmobReady() && ads.isVadAdmobReady());

        fill(false, true, true);
        // AdMob loaded nothing at this launch, so the direct AdMob call shows nothing and falls
        // back to no other network.
        launchAds().showPadAdmob();
        assertEquals(List.of(), shown());
    }

    @Test
    public void startAppNotDisplayedReloadsAndFallsBack() throws Exception {
        fill(true, false, true);
        MainAds ads = launchAds();
        ads.showPadStartApp();
        ads.showVadStartApp();
        // StartApp holds no ad, so its not-displayed path hands the interstitial to AdMob and the
        // rewarded video to Unity, in that order.
        assertEquals(List.of(PAD_ADMOB, "UnityAds: rewardedVideo shown"), shown());

        fill(true, false, false);
        ads = launchAds();
        // Filling is switched on only after launch, so the show still fails but the reloads that
        // follow succeed. With Unity also off, the fallback here is AdMob's rewarded video.
        StartAppSDK.fill = true;
        ads.showVadStartApp();
        assertEquals(List.of(VAD_ADMOB), shown());
        assertTrue(ads.isPadStartAppReady() && ads.isVadStartAppReady());
    }

    @Test
    public void lifecycleIsHandedOnToAdMobAndStartApp() throws Exception {
        ActivityController<? extends Activity> app = launch();
        app.pause().resume();
        app.get().onBackPressed();
        // AdMob gets only the rewarded video's pause and resume, and it logs nothing for the back
        // press.
        assertEquals(List.of("rewarded video paused", "rewarded video resumed"), logged("AdMob"));
        assertEquals(List.of("paused", "resumed", "back pressed"), logged("StartApp"));
    }
}
