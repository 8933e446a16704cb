package app.res2;

/**
 * Holds a resource id constant.
 */
public final class ResIds {

    private ResIds(){ /* cannot be instantiated */ }

    /**
     * The int is copied once when the class loads; callers only read it.
     */
    public static final int logoResId = bbm.R.drawable.bbm_logo;
}
