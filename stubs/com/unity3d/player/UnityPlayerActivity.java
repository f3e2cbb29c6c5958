// Stand-in for the game engine's activity: the engine is not rebuilt here, so there is no game view.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
