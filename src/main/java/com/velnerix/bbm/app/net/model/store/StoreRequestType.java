/*
 * Kinds of store request, each with a parameter value (null for NORMAL) and a string resource id
 * for its title.
 */
package com.velnerix.bbm.app.net.model.store;

import com.velnerix.bbm.R;

public enum StoreRequestType {
    CLICK_AND_COLLECT("clickAndCollect", R.string.store_request_click_and_collect),
    STOCK("stock", R.string.store_request_stock),
    NORMAL(null, R.string.store_request_normal);

    public final String paramValue;
    public final int title;

    StoreRequestType(String param, int title) {
        this.paramValue = param;
        this.title = title;
    }

    /**
     * Matches the constant name exactly, so init("STOCK") gives STOCK while init("stock") or null
     * falls back to NORMAL.
     */
    public static StoreRequestType init(String name) {
        try {
            return StoreRequestType.valueOf(name);
        } catch (Exception e) {
            return NORMAL;
        }
    }
}
