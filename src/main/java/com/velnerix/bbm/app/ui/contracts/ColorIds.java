package com.velnerix.bbm.app.ui.contracts;

import androidx.annotation.ColorRes;

import com.velnerix.bbm.app.R;

/**
 * Colour resource ids of the stock rows' availability text (app.stock.StoreStockMapper).
 */
public final class ColorIds {

    /** Partial click and collect availability. */
    @ColorRes
    public static final int errorTextColor = R.color.error;

    /** Every other availability. */
    @ColorRes
    public static final int hintTextColor = R.color.hint_default;

    private ColorIds() {
    }
}
