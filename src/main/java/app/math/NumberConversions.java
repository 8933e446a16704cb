/*
 * Static wrappers that forward numeric conversions and truncation to MathBase and add no logic of
 * their own.
 */
package app.math;

public final class NumberConversions extends MathBase {
    /**
     * The private constructor keeps the class from being instantiated; only the static methods are
     * used.
     */
    private NumberConversions() {}

    public static int toInt(double value) {
        return MathBase.doubleToInt(value);
    }

    public static int toInt(float value) {
        return MathBase.floatToInt(value);
    }

    public static long toLong(double value) {
        return MathBase.doubleToLong(value);
    }

    /**
     * truncate and toWholeNumber both call MathBase.truncate, so they return the same value for
     * any input.
     */
    public static double truncate(double value) {
        return MathBase.truncate(value);
    }

    /** The whole-number part of value, as truncate gives it. */
    public static double toWholeNumber(double value) {
        return MathBase.truncate(value);
    }
}
