package app.resources.ids;

import androidx.annotation.LayoutRes;

/**
 * Accessor for layout ids.
 */
public final class LayoutIds {

    /**
     * These are plain int literals, so they do not follow resource id changes between builds.
     */
    @LayoutRes
    public static final int PRODUCT_LAYOUT = 2131558557;

    @LayoutRes
    public static final int PRODUCT_ITEM_LAYOUT = 2131558583;

    /** The contact preferences page (ContactPreferencesFragment). */
    @LayoutRes
    public static final int CONTACT_PREFERENCES_LAYOUT = com.velnerix.bbm.R.layout.fragment_contact_preferences;

    private LayoutIds() {
        // utility class
    }

}
