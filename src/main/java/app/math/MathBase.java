package app.math;

/**
 * Number conversions behind NumberConversions' forwarders. Casts to integral types truncate
 * toward zero: NaN gives 0 and values out of range give the nearest bound.
 */
public class MathBase {
    protected MathBase() {}

    public static int doubleToInt(double value) {
        return (int) value;
    }

    public static int floatToInt(float value) {
        return (int) value;
    }

    public static long doubleToLong(double value) {
        return (long) value;
    }

    /**
     * Drops the fraction toward zero: 2.7 gives 2.0 and -2.7 gives -2.0. NaN and infinities come
     * back unchanged.
     */
    public static double truncate(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) return value;
        return value > 0 ? Math.floor(value) : Math.ceil(value);
    }
}
