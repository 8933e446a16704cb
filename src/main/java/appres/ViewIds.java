/*
 * Exposes eight view ids from com.velnerix.bbm.R.id for appres code under the resource names
 * themselves; the private constructor stops instantiation.
 */
package appres;

import com.velnerix.bbm.R;

/**
 * The views the hand-written bindings of viewbinding look up.
 */
public final class ViewIds {
    public static final int contentLayout = com.velnerix.bbm.R.id.contentLayout;
    public static final int firstButton = com.velnerix.bbm.R.id.firstButton;
    public static final int footerInclude = com.velnerix.bbm.R.id.footerInclude;
    public static final int headerLayout = com.velnerix.bbm.R.id.headerLayout;
    public static final int recyclerView = com.velnerix.bbm.R.id.recyclerView;
    public static final int secondButton = com.velnerix.bbm.R.id.secondButton;
    public static final int toolbarInclude = com.velnerix.bbm.R.id.toolbarInclude;

    /**
     * Reads through the imported R, which is the same class as the fully qualified names above, so
     * the value equals R.id.textView either way.
     */
    public static final int textView = R.id.textView;

    private ViewIds() {
    }
}
