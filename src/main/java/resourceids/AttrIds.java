/*
 * Holds one integer resource id constant; the private constructor prevents instances.
 */
package resourceids;

public final class AttrIds {
    private AttrIds() {}

    public static final int attrId = 2130969726;
}
