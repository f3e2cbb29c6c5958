/*
 * Game activity whose behaviour comes entirely from the inherited Unity player activity.
 */
package com.garbeno.horrorhouse.grannyarmymod;

import com.unity3d.player.ads.UnityPlayerActivity;

public class MainGame extends UnityPlayerActivity {
}
