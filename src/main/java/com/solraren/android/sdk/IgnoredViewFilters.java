package com.solraren.android.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import java.util.HashSet;
import java.util.function.Predicate;

public final class IgnoredViewFilters {

  /**
   * Switch to control the filters' behaviour.
   * If set to true, the view filter compares the view id with hardcoded IDs.
   * If set to false, the view filter compares the resource name with a set of names.
   */
  public final static Boolean useIdFallback = true;
  public final static HashSet<Class<? extends Activity>> ignoredActivityClasses = new HashSet<>();
  public final static HashSet<Class<? extends View>> ignoredViewClasses = new HashSet<>();
  public final static HashSet<String> ignoredViewNames = new HashSet<>();
  /**
   * Matches the exact runtime class only, so subclasses of an ignored Activity class pass through.
   */
  public final static Predicate<Activity> activityFilter =
    act -> ignoredActivityClasses.contains(act.getClass());

  /**
   * Lint's newer-API warning for the inlined system id constant is suppressed.
   */
  @SuppressLint("InlinedApi")
  public final static Predicate<View> viewFilter =
    view -> {
      Class<? extends View> viewClass = view.getClass();
      // Because useIdFallback is final and true, the name set is never consulted; only the system
      // navigationBarBackground id matches.
      return  ignoredViewClasses.contains(viewClass) ||
              (!useIdFallback ? ignoredViewNames.contains(ResourceUtil.getResourceName(view, "unknown")) : view.getId() == android.R.id.navigationBarBackground);
  };

  static {
    // Only read by the filter when useIdFallback is false.
    ignoredViewNames.add("navigationBarBackground");
  }

  public static Predicate<Activity> getActivityFilter() {
    return activityFilter;
  }

  public static Predicate<View> getViewFilter() {
    return viewFilter;
  }
}
