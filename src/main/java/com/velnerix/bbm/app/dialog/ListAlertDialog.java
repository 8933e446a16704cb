/*
 * Shows a fixed array of strings as the dialog's list, with the list selector hidden. A null or
 * empty array leaves the dialog without a list.
 */
package com.velnerix.bbm.app.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import org.apache.commons.lang3.ArrayUtils;

public class ListAlertDialog extends BaseAlertDialog {

    private String[] items;

    public ListAlertDialog(Context context, Integer titleResId, String title, String positiveText, String negativeText, String[] items) {
        super(context, titleResId, title, positiveText, negativeText, true);
        // items must be set before build, because build calls configureBuilder, which reads it.
        this.items = items;
        build();
    }

    @Override
    protected void configureBuilder(AlertDialog.Builder builder) {
        if (builder == null || ArrayUtils.isEmpty(items)) {
            return;
        }
        builder.setItems(items, null);
    }
}
