package webresources;

/**
 * The resources the hand-written bindings that read this name look up (plain names).
 */
public final class WebPageLayouts {
    public static final int web_page = com.velnerix.bbm.R.layout.web_page;

    private WebPageLayouts() {
    }
}
