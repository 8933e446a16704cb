/*
 * Wraps an existing LinearLayout header so callers get its icon and text views without repeated
 * lookups. Only bind exists, so the view must already be inflated. The root is stored twice, as
 * getRoot() and as container, both the same LinearLayout.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.bbm.ViewIds;

public final class HeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final TextView textView;

    private HeaderBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView iconView, @NonNull LinearLayout container,
            @NonNull TextView textView) {
        this.root = root;
        this.iconView = iconView;
        this.container = container;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        // The root is cast to LinearLayout right after the icon is found, so a wrong root type
        // fails with ClassCastException before the text view is even checked; a missing icon or
        // text instead ends in the NullPointerException naming that ID.
        int id = ViewIds.G1;
        AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconView != null) {
            LinearLayout container = (LinearLayout) rootView;
            id = ViewIds.V3;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                return new HeaderBinding(container, iconView, container, textView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
