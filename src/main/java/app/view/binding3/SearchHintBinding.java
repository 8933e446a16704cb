/*
 * Holds the title text, icon image and subtitle text found under a ConstraintLayout root. bind()
 * looks them up in that order and throws NullPointerException with the resource name of the first
 * missing ID. ProductCardBinding calls it once for each of its five hint containers. There is no
 * inflate(), so callers pass an existing view.
 */
package app.view.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ui.ViewIds;

public final class SearchHintBinding implements ViewBinding {
    public final ImageView iconImage;
    private final ConstraintLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;

    private SearchHintBinding(ConstraintLayout constraintLayout, TextView textView, ImageView imageView, TextView textView2) {
        this.rootLayout = constraintLayout;
        this.titleText = textView;
        this.iconImage = imageView;
        this.subtitleText = textView2;
    }

    public static SearchHintBinding bind(View view) {
        // Lookups are scoped to the given view, which lets several containers reuse these same
        // IDs.
        int i = ViewIds.hintTitleText;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = ViewIds.hintIconImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = ViewIds.hintSubtitleText;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    // A root that is not a ConstraintLayout throws ClassCastException here.
                    return new SearchHintBinding((ConstraintLayout) view, textView, imageView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
