package com.raldarel.android.death;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
