package garronor;

/**
 * The view ids GarroNorActivity looks its views up by (plain names).
 */
public final class ViewIds {
    public static final int toolbar = com.velnerix.bbm.R.id.toolbar;

    private ViewIds() {
    }
}
