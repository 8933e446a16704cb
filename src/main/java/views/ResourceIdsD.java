/*
 * Holds one int constant; the private constructor keeps the class from being instantiated.
 */
package views;

public final class ResourceIdsD {
    public static final int resourceId = 2132082795;

    private ResourceIdsD() {
    }
}
