/*
 * Binds an already inflated RelativeLayout holding two required TextViews, title and subtitle.
 * bind looks them up in that order and, if either is absent, throws a NullPointerException whose
 * message carries the missing ID's resource name. The RelativeLayout cast of the root happens only
 * after both are found.
 */
package binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.bbm.ViewIds;

public final class RelativeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private RelativeBinding(@NonNull RelativeLayout root, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static RelativeBinding bind(@NonNull View rootView) {
        // If both lookups fail, only the title's ID is reported, because the subtitle lookup never
        // runs.
        int id = ViewIds.g2;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = ViewIds.h2;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                return new RelativeBinding((RelativeLayout) rootView, titleText, subtitleText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
