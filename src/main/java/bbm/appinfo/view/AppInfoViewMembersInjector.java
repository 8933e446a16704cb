/*
 * Static setters used by dependency injection to fill an AppInfoFragment's screen tracker,
 * navigation handler and item list, each assigning its argument straight to the field;
 * injectAppInfoHelper is the one that sets navigationHandler.
 */
package bbm.appinfo.view;

import dagger.MembersInjector;

import java.util.List;

import app.navigation3.FragmentNavigationHandler;

import analytics.AnalyticsScreenTracker;

public abstract class AppInfoViewMembersInjector implements MembersInjector {

    public static void injectTracker(AppInfoFragment inject, AnalyticsScreenTracker tracker) {
        inject.screenTracker = tracker;
    }

    public static void injectAppInfoHelper(AppInfoFragment inject, FragmentNavigationHandler nav) {
        inject.navigationHandler = nav;
    }

    public static void injectItems(AppInfoFragment inject, List items) {
        inject.items = items;
    }
}
