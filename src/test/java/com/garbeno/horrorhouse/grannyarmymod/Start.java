package com.garbeno.horrorhouse.grannyarmymod;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.cydarix.engine.MenuSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * The app's start, kept out of the default test run: launches the app as Android does, plays the
 * game's part and prints what the ad stand-ins log. Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /** The log tags of the ad networks' stand-ins. */
    public static final List<String> AD_TAGS = Arrays.asList("AdMob", "StartApp", "UnityAds");

    /** Resolves the launcher activity from the manifest and starts it. */
    public static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> activity =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).setup();
    }

    @Test
    public void run() throws Exception {
        ActivityController<? extends Activity> app = launch();
        MenuSDK game = (MenuSDK) app.get();
        game.onGameOver();
        game.onGameMenuHome();
        game.onBuy(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(230));
        app.pause().resume();
        app.get().onBackPressed();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (AD_TAGS.contains(item.tag)) {
                System.out.println(item.tag + ": " + item.msg);
            }
        }
    }
}
