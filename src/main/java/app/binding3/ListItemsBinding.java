/*
 * Binds a view containing eight required SimpleListItemView children, item1 through item8, kept as
 * public final fields beside the root. bind walks them in order with nested null checks and
 * reaches the constructor only when all eight are found. Otherwise control drops out of the
 * nesting to one shared throw. Because id is updated just before each lookup, that throw names the
 * first item that was not found.
 */
package app.binding3;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.feature.login.ViewIds;

import com.velnerix.bbm.app.view.SimpleListItemView;

public final class ListItemsBinding implements ViewBinding {

    /**
     * Stored as a plain View, and bind never casts it, so the root may be any view type.
     */
    private final View rootView;
    public final SimpleListItemView item1;
    public final SimpleListItemView item2;
    public final SimpleListItemView item3;
    public final SimpleListItemView item4;
    public final SimpleListItemView item5;
    public final SimpleListItemView item6;
    public final SimpleListItemView item7;
    public final SimpleListItemView item8;

    private ListItemsBinding(View rootView, SimpleListItemView item1, SimpleListItemView item2, SimpleListItemView item3, SimpleListItemView item4, SimpleListItemView item5, SimpleListItemView item6, SimpleListItemView item7, SimpleListItemView item8) {
        this.rootView = rootView;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.item5 = item5;
        this.item6 = item6;
        this.item7 = item7;
        this.item8 = item8;
    }
    @Override
    public View getRoot() {
        return rootView;
    }


    public static ListItemsBinding bind(View rootView) {
        // id of the view looked up last, reported when it is missing
        int id = ViewIds.item1;
        // itemId holds each lookup result in turn. It is overwritten by the next lookup once its
        // value has been cast into its own local.
        View itemId = ViewBindings.findChildViewById(rootView, id);
        if (itemId != null) {
            // Each cast to SimpleListItemView throws ClassCastException if the view with that ID
            // has another type. That ends binding before the remaining items are looked up.
            SimpleListItemView item1 = (SimpleListItemView) itemId;
            id = ViewIds.item2;
            itemId = ViewBindings.findChildViewById(rootView, id);
            if (itemId != null) {
                SimpleListItemView item2 = (SimpleListItemView) itemId;
                id = ViewIds.item3;
                itemId = ViewBindings.findChildViewById(rootView, id);
                if (itemId != null) {
                    SimpleListItemView item3 = (SimpleListItemView) itemId;
                    id = ViewIds.item4;
                    itemId = ViewBindings.findChildViewById(rootView, id);
                    if (itemId != null) {
                        SimpleListItemView item4 = (SimpleListItemView) itemId;
                        id = ViewIds.item5;
                        itemId = ViewBindings.findChildViewById(rootView, id);
                        if (itemId != null) {
                            SimpleListItemView item5 = (SimpleListItemView) itemId;
                            id = ViewIds.item6;
                            itemId = ViewBindings.findChildViewById(rootView, id);
                            if (itemId != null) {
                                SimpleListItemView item6 = (SimpleListItemView) itemId;
                                id = ViewIds.item7;
                                itemId = ViewBindings.findChildViewById(rootView, id);
                                if (itemId != null) {
                                    SimpleListItemView item7 = (SimpleListItemView) itemId;
                                    id = ViewIds.item8;
                                    itemId = ViewBindings.findChildViewById(rootView, id);
                                    if (itemId != null) {
                                        SimpleListItemView item8 = (SimpleListItemView) itemId;
                                        return new ListItemsBinding(rootView, item1, item2, item3, item4, item5, item6, item7, item8);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: items 1 through 4 are found and item5 is null. id was set to ViewIds.item5
        // before that lookup, so control leaves at the fifth check and the message gives item5's
        // resource name. getResourceName itself throws Resources.NotFoundException for an ID that
        // is not a known resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
