/*
 * Binds a list row from four required children. These are a title holder bound as ImageBinding, a
 * footer holder bound as ImagePairBinding, a SimpleListItemView, and a badge holder bound as
 * ItemInfoBinding. The lookups are nested, so reaching the constructor means every one succeeded.
 * Any null falls through to a single throw that reports the ID held in id.
 */
package app.binding3;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.feature.login.ViewIds;

import binding.ImagePairBinding;

import com.velnerix.bbm.app.view.SimpleListItemView;

public final class ListItemBinding implements ViewBinding {

    private final View rootView;
    public final ImageBinding titleHolder;
    public final ImagePairBinding footerHolder;
    public final SimpleListItemView listItem;
    public final ItemInfoBinding badgeHolder;

    private ListItemBinding(View rootView, ImageBinding titleHolder, ImagePairBinding footerHolder, SimpleListItemView listItem, ItemInfoBinding badgeHolder) {
        this.rootView = rootView;
        this.titleHolder = titleHolder;
        this.footerHolder = footerHolder;
        this.listItem = listItem;
        this.badgeHolder = badgeHolder;
    }
    @Override
    public View getRoot() {
        return rootView;
    }

    public static ListItemBinding bind(View rootView) {
        // id of the view looked up last, reported when it is missing
        int id = ViewIds.titleHolder;
        // titleId is reused for every lookup below, not only the title holder.
        View titleId = ViewBindings.findChildViewById(rootView, id);
        if (titleId != null) {
            // The nested bind runs at once, so a title holder missing its own text or image throws
            // from ImageBinding.bind before the footer is looked up.
            ImageBinding titleHolder = ImageBinding.bind(titleId);
            id = ViewIds.footerHolder;
            titleId = ViewBindings.findChildViewById(rootView, id);
            if (titleId != null) {
                ImagePairBinding footerHolder = ImagePairBinding.bind(titleId);
                id = ViewIds.listItem;
                titleId = ViewBindings.findChildViewById(rootView, id);
                if (titleId != null) {
                    // A view found under ViewIds.listItem that is not a SimpleListItemView throws
                    // ClassCastException, not the missing-view exception.
                    SimpleListItemView listItem = (SimpleListItemView) titleId;
                    id = ViewIds.badgeHolder;
                    titleId = ViewBindings.findChildViewById(rootView, id);
                    if (titleId != null) {
                        ItemInfoBinding badgeHolder = ItemInfoBinding.bind(titleId);
                        return new ListItemBinding(rootView, titleHolder, footerHolder, listItem, badgeHolder);
                    }
                }
            }
        }
        // Example: title and footer are found and the list item is null. id was last set to
        // ViewIds.listItem, so that resource name goes into the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
