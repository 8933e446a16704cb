package app.res;

public final class StringIds {
    /**
     * Set in the static block, so references are read at runtime, not inlined.
     */
    public static final int basketEmptyTitle;
    public static final int basketEmptyMessage;

    static {
        basketEmptyTitle = 2131558452;
        basketEmptyMessage = 2131558716;
    }

    private StringIds() {}
}
