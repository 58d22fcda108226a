package org.selnora.powerbird;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
