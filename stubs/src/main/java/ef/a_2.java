// Stand-in for the obfuscated click/page instrumentation callbacks (`ef.a_2`) that the build tool
// wove into listeners: g/h wrap a click, r/s wrap a ViewPager page selection. They hand on to the
// app's ClickTracer.
package ef;

import android.view.View;

import connection.ClickTracer;

public final class a_2 {
    private a_2() {
    }

    /** Start of a click on the view. */
    public static void g(View view) {
        ClickTracer.onClickEnter(view);
    }

    /** End of the click started by g. */
    public static void h() {
        ClickTracer.onClickExit();
    }

    /** Start of a page selection at the position. */
    public static void r(int position) {
        ClickTracer.onItemClickEnter(null, position);
    }

    /** End of the page selection started by r. */
    public static void s() {
        ClickTracer.onItemClickExit();
    }
}
