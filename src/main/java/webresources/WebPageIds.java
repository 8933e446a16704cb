package webresources;

/**
 * The resources the hand-written bindings that read this name look up (plain names).
 */
public final class WebPageIds {
    public static final int container = com.velnerix.bbm.R.id.container;
    public static final int header = com.velnerix.bbm.R.id.header;
    public static final int web_view = com.velnerix.bbm.R.id.web_view;

    private WebPageIds() {
    }
}
