package com.garbeno.horrorhouse.grannyarmymod;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
