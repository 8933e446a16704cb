package com.solraren.android.sdk;

import androidx.annotation.NonNull;

/**
 * Holds the {@link Pipeline} built from a {@link ComponentFactory}.
 */
public final class ViewTrackerHolder implements ComponentHolder {

  @NonNull
  public final Pipeline pipeline;

  public ViewTrackerHolder(@NonNull LifecycleContext lifecycleContext) {
    // Each holder builds its own factory and a fresh SessionConfig, so settings are not shared
    // between holders.
    final ComponentFactory componentFactory = new ComponentFactory(lifecycleContext, new SessionConfig());
    this.pipeline = new Pipeline(componentFactory);
  }
}
