/*
 * Wraps an AppCompat AlertDialog so that subclasses only fill in the builder. build makes a
 * builder that cannot be cancelled, adds an optional padded title view, lets the subclass
 * configure the builder, creates the dialog and registers a show listener. Each time the dialog is
 * shown, that listener may hide the list selector and then sizes the scroll view after layout.
 * Subclasses must set their own fields before calling build, and the button setters only work once
 * build has created the dialog.
 */
package com.velnerix.bbm.app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.bbm.StringIds;
import app.bbm.ViewIds;

import com.velnerix.bbm.app.utils.DisplayUtils;

import org.apache.commons.lang3.StringUtils;

public abstract class BaseAlertDialog {

    private Context context;
    private Integer titleResId;
    private String title;
    private String positiveText;
    private String negativeText;
    private boolean hideListSelector;
    /**
     * builder and dialog stay null until build runs, and they stay null for good when titleResId
     * is null; in that case the button setters and the show helpers do nothing.
     */
    private AlertDialog.Builder builder;
    private AlertDialog dialog;

    public BaseAlertDialog(Context context, Integer titleResId, String title, String positiveText, String negativeText, boolean hideListSelector) {
        this.context = context;
        this.titleResId = titleResId;
        this.title = title;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.hideListSelector = hideListSelector;
    }

    private void createDialog() {
        dialog = builder.create();
    }

    /**
     * Sets a transparent selector so list rows show no highlight; this only runs when
     * hideListSelector is set.
     */
    private void clearListSelector() {
        if (dialog == null) {
            return;
        }
        AbsListView listView = dialog.getListView();
        if (listView != null) {
            listView.setSelector(android.R.color.transparent);
        }
    }

    // After layout, keeps the scroll view at least as tall as its content.
    private void fixScrollViewHeight() {
        if (dialog == null) {
            return;
        }
        View view = dialog.findViewById(ViewIds.scrollView);
        if (view != null && view instanceof ScrollView) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself on its first callback, so the height is copied
                    // once rather than on every later layout pass.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // getChildAt(0) is null when the scroll view has no child, and then the
                    // minimum height is left as it was.
                    if (((ScrollView)view).getChildAt(0) != null) {
                        view.setMinimumHeight(((ScrollView)view).getChildAt(0).getHeight());
                    }
                }
            });
        }
    }

    private void onDialogShow(DialogInterface dialog) {
        if (hideListSelector) {
            clearListSelector();
        }
        fixScrollViewHeight();
    }

    private void addTitleView() {
        if (builder == null || title == null) {
            return;
        }

        DisplayUtils.Companion displayHelper = DisplayUtils.Companion;
        // The padding is 24 dp on each side, 20 dp on top and 4 dp below, and the int cast cuts
        // each value to whole pixels.
        int lrPadding = (int) displayHelper.dpToPx(24.0F, context);
        int tPadding = (int) displayHelper.dpToPx(20.0F, context);
        int bPadding = (int) displayHelper.dpToPx(4.0F, context);

        TextView textView = new TextView(context);
        textView.setText(title);
        textView.setTag("TITLE_VIEW_TAG");
        textView.setTextAppearance(context, StringIds.dialogTitleAppearance);
        textView.setPadding(lrPadding, tPadding, lrPadding, bPadding);
        builder.setCustomTitle(textView);
    }

    public Context getContext() {
        return this.context;
    }

    public AlertDialog getDialog() {
        return this.dialog;
    }

    protected abstract void configureBuilder(AlertDialog.Builder builder);

    protected void build() {
        if (titleResId == null) {
            return;
        }
        // titleResId is passed as the builder's theme resource. setCancelable(false) stops the
        // back key and outside taps from dismissing the dialog.
        builder = new AlertDialog.Builder(context, titleResId)
                .setCancelable(false);
        addTitleView();
        // configureBuilder runs after the custom title is set and before create, so whatever it
        // adds to the builder becomes part of the dialog.
        configureBuilder(builder);
        createDialog();
        dialog.setOnShowListener(dialog -> BaseAlertDialog.this.onDialogShow(dialog));
    }

    public void setNegativeButton(DialogInterface.OnClickListener listener) {
        // No negative button is added when negativeText is null or empty.
        if (dialog == null || !StringUtils.isNotEmpty(negativeText)) {
            return;
        }
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, listener);
    }

    public void setPositiveButton(DialogInterface.OnClickListener listener) {
        if (dialog == null) {
            return;
        }
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, listener);
    }
}
