/*
 * View binding for a label/value row whose root is a LinearLayout holding two TextViews. bind()
 * finds the label first, then the value, and throws a NullPointerException naming the first one
 * absent. inflate() creates the row from its layout and routes the root through bind().
 */
package bbm.basket.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import storelocator.BasketLayoutIds;
import storelocator.BasketResourceIds;

public final class BasketLabelRowBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Holds the same view as rootLayout, since bind() passes the cast root for both.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    private BasketLabelRowBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull LinearLayout container,
            @NonNull TextView labelText,
            @NonNull TextView valueText) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BasketLabelRowBinding bind(@NonNull View rootView) {
        int id;
        // After a break, id still holds the ID whose lookup returned null, and the error message
        // below names it.
        missingId: {
            id = BasketResourceIds.labelRowLabelId;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) break missingId;

            id = BasketResourceIds.labelRowValueId;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) break missingId;

            // Both LinearLayout casts are of rootView; a root of another type throws
            // ClassCastException.
            return new BasketLabelRowBinding(
                    (LinearLayout) rootView, (LinearLayout) rootView, labelText, valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BasketLabelRowBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated unattached, then added by hand only when attachToParent is true,
        // which needs a non-null parent.
        View root = inflater.inflate(BasketLayoutIds.labelRowLayoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
