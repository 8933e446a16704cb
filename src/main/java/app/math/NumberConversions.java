package app.math;

/**
 * Static forwarders to MathBase conversions. The private constructor prevents instances.
 */
public final class NumberConversions extends MathBase {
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
}
