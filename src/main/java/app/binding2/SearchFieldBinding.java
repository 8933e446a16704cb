/*
 * Binds a LinearLayout-rooted search field with an editable input and a label. BasketScreenBinding
 * uses it for its search field child.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import basketui.ViewIds;

public final class SearchFieldBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText searchInput;
    public final TextView labelText;

    private SearchFieldBinding(LinearLayout rootView, EditText searchInput, TextView labelText) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.labelText = labelText;
    }

    /**
     * The input is checked before the label, so when neither exists the message names searchInput.
     * The label field is filled from the searchLabel id. Any exception thrown here propagates out
     * of BasketScreenBinding.bind unchanged.
     */
    public static SearchFieldBinding bind(View view) {
        int id = ViewIds.searchInput;
        EditText searchInput = ViewBindings.findChildViewById(view, id);
        if (searchInput != null) {
            id = ViewIds.searchLabel;
            TextView labelText = ViewBindings.findChildViewById(view, id);
            if (labelText != null) {
                // The root cast only runs once both children are found.
                return new SearchFieldBinding((LinearLayout) view, searchInput, labelText);
            }
        }
        // id holds the first required child that was not found
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
