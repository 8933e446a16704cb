/*
 * Holds one integer resource id constant; the private constructor prevents instances.
 */
package resourceids;

public final class WidgetIds {
    private WidgetIds() {}

    public static final int widgetId = 2131362859;
}
