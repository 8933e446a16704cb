/*
 * Binds a LinearLayout-rooted empty-state block with an icon, an action button, a title and a
 * message. BannerListBinding and BasketContentBinding call bind on their emptyState child, so an
 * exception from here surfaces through their own bind calls. Lookups run icon, button, title,
 * message, and the first one missing is named in the thrown message.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import basketui.ViewIds;

public final class EmptyStateBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView iconImage;
    public final Button actionButton;
    public final TextView titleText;
    public final TextView messageText;

    private EmptyStateBinding(LinearLayout rootView, ImageView iconImage, Button actionButton, TextView titleText,
            TextView messageText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    /**
     * For example, with the icon and button present but no title view, id was last set to
     * emptyStateTitle, so the message is built from that resource's name and the message lookup
     * never runs.
     */
    public static EmptyStateBinding bind(View view) {
        int id = ViewIds.emptyStateIcon;
        ImageView iconImage = ViewBindings.findChildViewById(view, id);
        if (iconImage != null) {
            id = ViewIds.emptyStateButton;
            Button actionButton = ViewBindings.findChildViewById(view, id);
            if (actionButton != null) {
                id = ViewIds.emptyStateTitle;
                TextView titleText = ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    id = ViewIds.emptyStateMessage;
                    TextView messageText = ViewBindings.findChildViewById(view, id);
                    if (messageText != null) {
                        // The root is cast to LinearLayout only after all four children exist.
                        return new EmptyStateBinding((LinearLayout) view, iconImage, actionButton, titleText,
                                messageText);
                    }
                }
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
