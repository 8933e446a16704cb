/*
 * Binds a ConstraintLayout row made of a label text, an icon and a value text. PanelBinding and
 * ScrollFormBinding call bind on their row and section views, so each nested row gets its own
 * typed references, searched only within that row.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import res.Ids;

public final class LabelValueBinding implements androidx.viewbinding.ViewBinding {

    public final ImageView iconView;

    public final TextView labelView;

    public final TextView valueView;

    private final ConstraintLayout root;

    private LabelValueBinding(ConstraintLayout root, TextView labelView, ImageView iconView, TextView valueView) {
        this.root = root;
        this.labelView = labelView;
        this.iconView = iconView;
        this.valueView = valueView;
    }

    public static LabelValueBinding bind(View view) {
        // Lookup order is label, icon, value. R carries the id of the step that failed into the
        // exception message.
        int R = Ids.titleText;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R);
        if (textView != null) {
            R = Ids.labelIcon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R);
            if (imageView != null) {
                R = Ids.valueText;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R);
                if (textView2 != null) {
                    // When this runs for a nested row, a missing child surfaces as this method's
                    // NullPointerException and names the inner id, not the outer section's id.
                    return new LabelValueBinding((ConstraintLayout) view, textView, imageView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R)));
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.root;
    }
}
