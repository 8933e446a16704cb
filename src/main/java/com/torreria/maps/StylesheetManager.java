package com.torreria.maps;

import android.util.Log;

/**
 * Singleton class responsible for applying stylesheets to the context.
 */
enum StylesheetManager {
    /**
     * Single enum constant, so the stylesheet fields are shared process-wide.
     */
    INSTANCE;

    private static final boolean LOGV = false;
    private static final String TAG = StylesheetManager.class.getSimpleName();

    /** default font stylesheet */
    private PIStylesheet mDefaultFontStylesheet;

    /** stylesheet for the map */
    private MapStylesheet mMapStylesheet;

    /** stylesheet for one-off overrides */
    private PIStylesheet mOverrideStylesheet;

    public void setDefaultFontStylesheet(PIStylesheet defaultFontStylesheet) {
        mDefaultFontStylesheet = defaultFontStylesheet;
    }

    public void setMapStylesheet(MapStylesheet mapStylesheet) {
        mMapStylesheet = mapStylesheet;
    }

    public void setOverrideStylesheet(PIStylesheet overrideStylesheet) {
        mOverrideStylesheet = overrideStylesheet;
    }

    public String getIconFileUrl() {
        // Only the map stylesheet is consulted for the icon URL, so this returns null until one is
        // set.
        if (mMapStylesheet != null) {
            return mMapStylesheet.getIconFileUrl();
        } else {
            Log.w(TAG, "getIconFileUrl: No icon file url found in any stylesheet");
            return null;
        }
    }

    /**
     * Maps to {@link #applyStylesheetsToContext(PIMGLContext, String)} with null venue style sheet.
     *
     * @param ctx
     *          The native pimgl context
     */
    public void applyStylesheetsToContext(PIMGLContext ctx) {
        applyStylesheetsToContext(ctx, null);
    }

    /**
     * Apply any default stylesheets to the context.
     *
     * @param ctx
     *          The native pimgl context
     * @param venueStylesheet
     *          The fully qualified stylesheet (if any)
     */
    public void applyStylesheetsToContext(PIMGLContext ctx, String venueStylesheet) {
        // The literal "null" stylesheet is applied first, then the layers in this order, with the
        // override stylesheet always applied last.
        applyStylesheet(ctx, "NULL", null);
        applyStylesheet(ctx, "FONT", mDefaultFontStylesheet);

        // A venue stylesheet string, when given, is applied in place of the map stylesheet, not in
        // addition to it.
        if (venueStylesheet != null) {
            applyStylesheetString(ctx, "VENUE", venueStylesheet);
        } else {
            applyStylesheet(ctx, "MAP", mMapStylesheet);
        }

        applyStylesheet(ctx, "OVERRIDE", mOverrideStylesheet);
    }

    void applyStylesheetString(PIMGLContext ctx, String styleName, String stylesheetString) {
        // A null stylesheet is sent to the native side as the string "null", so every layer always
        // results in exactly one applyStyleSheet call.
        if (stylesheetString == null) {
            PIMGL.applyStyleSheet(ctx, "null");
        } else {
            PIMGL.applyStyleSheet(ctx, stylesheetString);
        }
    }

    void applyStylesheet(PIMGLContext ctx, String styleName, BaseStylesheet stylesheet) {
        if (stylesheet == null) {
            applyStylesheetString(ctx, styleName, null);
        } else {
            applyStylesheetString(ctx, styleName, stylesheet.getJson().toString());
        }
    }
}
