package resources;

/**
 * The container FilterFragment stacks its facet screens in (layout/fragment_filter).
 */
public final class RequestCodes {
    public static final int filter_container = com.velnerix.bbm.R.id.filter_container;

    private RequestCodes() {
    }
}
