/*
 * Keeps touch listeners behind weak references, so registering a listener does not keep it
 * reachable. At construction it builds a window-callback installer that shares the registry's
 * single clock source.
 */
package com.solraren.android.sdk;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Holds weak references to touch event listeners.
 */
public final class TouchListenerRegistry {

  @NonNull
  public final ArrayList<WeakReference<TouchEventListener>> listeners;
  @NonNull
  public final WindowCallbackWrapper.ClockSource clockSource;
  @NonNull
  public final WindowCallbackInstaller dispatcher;

  public TouchListenerRegistry() {
    this.listeners = new ArrayList<>();
    this.clockSource = new WindowCallbackWrapper.ClockSource();
    this.dispatcher = new WindowCallbackInstaller(this.clockSource);
  }

  /**
   * Duplicates are not checked, so adding the same listener twice stores two references.
   */
  public final void addListener(@NonNull TouchEventListener touchEventListener) {
    listeners.add(new WeakReference<>(touchEventListener));
  }

}
