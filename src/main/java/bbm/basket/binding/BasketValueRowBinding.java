/*
 * View binding for a value row: a LinearLayout root with a label and a value TextView, found
 * through valueRowLabelId and valueRowValueId. inflate() produces the row from valueRowLayoutId
 * and passes the root to bind(), which throws a NullPointerException naming the first absent
 * child. It matches BasketLabelRowBinding except that it keeps no separate container field.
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

public final class BasketValueRowBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    private BasketValueRowBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView labelText,
            @NonNull TextView valueText) {
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BasketValueRowBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block exits early on the first null; id then holds that lookup's ID for the
        // message below.
        missingId: {
            id = BasketResourceIds.valueRowLabelId;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) break missingId;

            id = BasketResourceIds.valueRowValueId;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) break missingId;

            // A root that is not a LinearLayout throws ClassCastException here.
            return new BasketValueRowBinding((LinearLayout) rootView, labelText, valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BasketValueRowBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the parent only supplies layout params; attachToParent
        // true needs a non-null parent for addView.
        View root = inflater.inflate(BasketLayoutIds.valueRowLayoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
