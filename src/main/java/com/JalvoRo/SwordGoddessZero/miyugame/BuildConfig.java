package com.JalvoRo.SwordGoddessZero.miyugame;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
