/*
 * Static helpers that fill fresh Point and DisplayMetrics objects from a Display's real size and
 * real metrics, which include system decorations.
 */
package app.device.metrics;

import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;

import com.dynatrace.android.agent.s_2;

public final class DisplayUtils {

    private static final String TAG = s_2.a + "DisplayMetricsUtility";

    /**
     * Private constructor, because the class only offers static helpers.
     */
    private DisplayUtils() {
    }

    public static Point realSizeOf(Display display) {
        final Point point = new Point();
        display.getRealSize(point);
        return point;
    }

    public static DisplayMetrics realMetricsOf(Display display) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getRealMetrics(displayMetrics);
        return displayMetrics;
    }

}
