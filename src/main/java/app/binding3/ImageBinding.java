/*
 * Binds a RelativeLayout holding a title TextView and a LoaderImageView, both required. bind
 * throws a NullPointerException naming the first missing ID, and otherwise wraps the cast root
 * with the two views. ListItemBinding uses this binding for its title holder.
 */
package app.binding3;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.feature.login.ViewIds;

import com.velnerix.bbm.app.view.LoaderImageView;

public final class ImageBinding implements ViewBinding {

    private final RelativeLayout rootView;
    public final TextView titleText;
    public final LoaderImageView imageView;

    private ImageBinding(RelativeLayout rootView, TextView titleText, LoaderImageView imageView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.imageView = imageView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The title is checked before the image, so with both absent the message names
     * ViewIds.imageTitleText.
     */
    public static ImageBinding bind(View view) {
        TextView titleText = ViewBindings.findChildViewById(view, ViewIds.imageTitleText);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ViewIds.imageTitleText));
        }

        LoaderImageView imageView = ViewBindings.findChildViewById(view, ViewIds.imageView);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ViewIds.imageView));
        }

        // The RelativeLayout cast runs last, so a wrongly typed root only fails once both children
        // were found.
        return new ImageBinding((RelativeLayout) view, titleText, imageView);
    }

}
