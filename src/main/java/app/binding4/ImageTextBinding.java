/*
 * Binds a ConstraintLayout holding an icon, title, detail and footer texts, and two buttons. bind
 * looks up six children in order and fails at the first missing one. The root is exposed twice:
 * through getRoot and as the public actionContainer.
 */
package app.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import res.Ids;

public final class ImageTextBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Same object as root, because bind passes the cast view for both; changes made through it
     * affect the whole layout.
     */
    public final ConstraintLayout actionContainer;

    public final Button primaryButton;

    public final Button secondaryButton;

    public final ImageView iconView;

    public final TextView detailView;

    public final TextView footerView;

    public final TextView titleView;

    private final ConstraintLayout root;

    /**
     * Parameter order follows the lookup order, with the root repeated as the fifth argument; it
     * does not follow field order.
     */
    private ImageTextBinding(ConstraintLayout root, ImageView iconView, TextView titleView, Button primaryButton, ConstraintLayout actionContainer, Button secondaryButton, TextView detailView, TextView footerView) {
        this.root = root;
        this.iconView = iconView;
        this.titleView = titleView;
        this.primaryButton = primaryButton;
        this.actionContainer = actionContainer;
        this.secondaryButton = secondaryButton;
        this.detailView = detailView;
        this.footerView = footerView;
    }

    public static ImageTextBinding bind(View view) {
        int R = Ids.imageIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R);
        if (imageView != null) {
            R = Ids.imageTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R);
            if (textView != null) {
                R = Ids.primaryButton;
                Button button = (Button) ViewBindings.findChildViewById(view, R);
                if (button != null) {
                    // The root is cast midway, after the icon, title and primary button are found.
                    // A root that is not a ConstraintLayout throws ClassCastException here, before
                    // secondaryButton is searched.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    R = Ids.secondaryButton;
                    Button button2 = (Button) ViewBindings.findChildViewById(view, R);
                    if (button2 != null) {
                        R = Ids.detailText;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R);
                        if (textView2 != null) {
                            R = Ids.imageFooter;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R);
                            if (textView3 != null) {
                                return new ImageTextBinding(constraintLayout, imageView, textView, button, constraintLayout, button2, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup, with R naming that child; for example, it is
        // Ids.detailText when the detail text is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R)));
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.root;
    }
}
