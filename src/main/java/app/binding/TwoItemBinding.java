/*
 * Binds a LinearLayout holding two required SimpleListItemView rows. bind casts the root, then
 * finds the first row and the second row by ID. It builds the binding only when both exist, and
 * otherwise throws a NullPointerException naming the row that was missing.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import clubcard.R;

import com.velnerix.bbm.app.view.SimpleListItemView;

public final class TwoItemBinding implements ViewBinding {

    /**
     * Same object as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final SimpleListItemView firstItemView;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SimpleListItemView secondItemView;

    private TwoItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull SimpleListItemView firstItemView, @NonNull SimpleListItemView secondItemView) {
        this.rootView = rootView;
        this.container = container;
        this.firstItemView = firstItemView;
        this.secondItemView = secondItemView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TwoItemBinding bind(@NonNull View rootView) {
        // Cast before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException even when both rows exist.
        LinearLayout linearLayout = (LinearLayout) rootView;
        int i = R.id.first_item_view;
        SimpleListItemView simpleListItemView = (SimpleListItemView) ViewBindings.findChildViewById(rootView, i);
        if (simpleListItemView != null) {
            i = R.id.second_item_view;
            SimpleListItemView simpleListItemView2 = (SimpleListItemView) ViewBindings.findChildViewById(rootView, i);
            if (simpleListItemView2 != null) {
                return new TwoItemBinding(linearLayout, linearLayout, simpleListItemView, simpleListItemView2);
            }
        }
        // i is second_item_view only if the first row was found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
