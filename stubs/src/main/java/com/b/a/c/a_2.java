// Stand-in for the obfuscated user-action instrumentation callbacks (`com.b.a.c.a_2`) that the
// build tool wove into listeners and activities: a(View)/a() wrap a click and b(MenuItem)/f() a
// menu item, handed on to the app's ClickTracer; the activity lifecycle hooks (a onCreate,
// b onPostCreate, c onStart, d onRestart, e onResume, f onPostResume, g onPause, h onStop,
// i onDestroy) log the activity's stage.
package com.b.a.c;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;

import connection.ClickTracer;
import timber.log.Timber;

public final class a_2 {
    private a_2() {
    }

    /** Start of a click on the view. */
    public static void a(View view) {
        ClickTracer.onClickEnter(view);
    }

    /** End of the click started by a(View). */
    public static void a() {
        ClickTracer.onClickExit();
    }

    /** Start of a menu item's selection. */
    public static void b(MenuItem item) {
        ClickTracer.onClickEnter(item);
    }

    /** End of the menu item's selection started by b(MenuItem). */
    public static void f() {
        ClickTracer.onClickExit();
    }

    public static void a(Activity activity) {
        stage(activity, "onCreate");
    }

    public static void b(Activity activity) {
        stage(activity, "onPostCreate");
    }

    public static void c(Activity activity) {
        stage(activity, "onStart");
    }

    public static void d(Activity activity) {
        stage(activity, "onRestart");
    }

    public static void e(Activity activity) {
        stage(activity, "onResume");
    }

    public static void f(Activity activity) {
        stage(activity, "onPostResume");
    }

    public static void g(Activity activity) {
        stage(activity, "onPause");
    }

    public static void h(Activity activity) {
        stage(activity, "onStop");
    }

    public static void i(Activity activity) {
        stage(activity, "onDestroy");
    }

    private static void stage(Activity activity, String stage) {
        Timber.v("%s %s", activity.getClass().getSimpleName(), stage);
    }
}
