/*
 * Holds integer constants and attribute ID arrays used to read layout attributes, and the class
 * cannot be instantiated. Several constants share a value: attrGone, attrMarginEnd, attrWrap and
 * attrChain are all 0. A value alone therefore does not tell which name produced it.
 */
package layout.ids;

public final class AttrIds {

    /**
     * Values from 0 upward repeat across the later groups, such as attrMarginEnd 0 and
     * attrMarginTop 1.
     */
    public static final int styleableAttrCount = 2;
    public static final int attrGone = 0;
    public static final int attrInvisible = 1;

    public static final int attrStart = 2;
    public static final int attrCenter = 3;
    public static final int attrEnd = 4;
    public static final int attrTop = 5;
    public static final int attrBottom = 6;
    public static final int attrLeft = 7;
    public static final int attrRight = 8;
    public static final int attrBaseline = 9;
    public static final int attrMarginStart = 10;
    public static final int attrMarginEnd = 0;
    public static final int attrMarginTop = 1;
    public static final int attrNone = 2;
    public static final int attrSpread = 3;
    public static final int attrPacked = 1;
    public static final int attrWeight = 2;
    public static final int attrSpreadInside = 3;
    public static final int attrWrap = 0;
    public static final int attrChain = 0;
    public static final int attrVisible = 1;
    /**
     * Only the array references are final: the elements stay writable, and every reader shares the
     * same arrays.
     */
    public static final int[] ATTRS_MAIN = {
            16842960, 2130969063, 2130969130, 2130969143, 2130969368, 2130969677, 2130969678, 2130969679,
            2130969680, 2130969681, 2130969732
    };
    public static final int[] ATTRS_PADDING = {
            16842755, 16843245, 2130968653, 2130969629
    };
    public static final int[] ATTRS_ANCHOR = {
            16844014, 2130968587, 2130969552, 2130970080
    };
    public static final int[] ATTRS_WIDTH = {2130969827};
    public static final int[] ATTRS_SIZE = {16842753, 16842960, 2130969739};

    /**
     * The private constructor keeps this a holder of static members only.
     */
    private AttrIds() {
    }
}
