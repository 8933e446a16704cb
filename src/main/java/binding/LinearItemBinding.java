/*
 * Binds an already inflated LinearLayout row that contains one required label TextView, exposing
 * the root both through getRoot() and as contentLayout. bind looks up the label by its R.id
 * constant and, when it is absent, throws a NullPointerException carrying that ID's resource name.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnerix.bbm.R;

public final class LinearItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final LinearLayout contentLayout;

    private LinearItemBinding(@NonNull LinearLayout root, @NonNull TextView labelText, @NonNull LinearLayout contentLayout) {
        this.root = root;
        this.labelText = labelText;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LinearItemBinding bind(@NonNull View rootView) {
        int id = R.id.linearItemLabel;
        TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (labelText != null) {
            // The cast happens only after the label is found, so a missing label is reported
            // before a wrong root type.
            LinearLayout contentLayout = (LinearLayout) rootView;
            return new LinearItemBinding(contentLayout, labelText, contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
