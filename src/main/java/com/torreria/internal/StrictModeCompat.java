/*
 * Applies a debug StrictMode VM policy through a single lazily created HoneycombAndBeyond
 * instance. Its applyDebugPolicy builds on the current VM policy, lets GingerbreadAndBeyond add
 * SQLite leak detection and log-only penalties, adds leaked-closable detection, then installs the
 * result.
 */
package com.torreria.internal;

import android.annotation.TargetApi;
import android.os.Build.VERSION_CODES;
import android.os.StrictMode;

public abstract class StrictModeCompat {
  private static final String TAG = StrictModeCompat.class.getSimpleName();

  public abstract void applyDebugPolicy();

  /**
   * The nested Holder class defers creating the instance until the first call, and class
   * initialization makes that creation happen once.
   */
  public static StrictModeCompat getInstance() {
    return HoneycombAndBeyond.Holder.sInstance;

  }

  @TargetApi(VERSION_CODES.HONEYCOMB)
  private static class HoneycombAndBeyond extends GingerbreadAndBeyond {
    private static class Holder {
      private static final StrictModeCompat.HoneycombAndBeyond sInstance =
          new StrictModeCompat.HoneycombAndBeyond();
    }

    private HoneycombAndBeyond() {

    }

    @Override
    public void applyDebugPolicy() {
      // Seeding the builder with the current policy keeps detections already enabled instead of
      // replacing them.
      StrictMode.VmPolicy.Builder vmBuilder =
          applyCommonDebugPolicy(new StrictMode.VmPolicy.Builder(StrictMode.getVmPolicy()));

      vmBuilder.detectLeakedClosableObjects();

      StrictMode.setVmPolicy(vmBuilder.build());
    }
  }

  @TargetApi(VERSION_CODES.GINGERBREAD)
  private static abstract class GingerbreadAndBeyond extends StrictModeCompat {
    protected StrictMode.VmPolicy.Builder applyCommonDebugPolicy(
        StrictMode.VmPolicy.Builder builder) {
      // detect leaked sqlite objects
      builder.detectLeakedSqlLiteObjects();

      // log anything qualifying as leaked
      builder.penaltyLog();
      return builder;
    }
  }
}
