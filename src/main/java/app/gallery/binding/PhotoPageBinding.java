/*
 * Binds a photo page layout made of a RelativeLayout root holding one PhotoView. The binding comes
 * either from inflate, which hands the new root to bind, or from bind on an existing view.
 */
package app.gallery.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import app.gallery.res.StringIds;
import app.gallery.res.ViewIds;

public final class PhotoPageBinding implements ViewBinding {

    private final RelativeLayout rootLayout;

    public final PhotoView photoView;

    private PhotoPageBinding(RelativeLayout rootLayout, PhotoView photoView) {
        this.rootLayout = rootLayout;
        this.photoView = photoView;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }

    public static PhotoPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so the returned view is the layout root itself. It is
        // added to parent by hand only when attachToParent is true, which then requires a non-null
        // parent.
        View root = inflater.inflate(StringIds.messageStringRes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PhotoPageBinding bind(View rootView) {
        int id = ViewIds.fourthRes;
        PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
        if (photoView == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // A root that is not a RelativeLayout throws ClassCastException here instead of
        // NullPointerException.
        return new PhotoPageBinding((RelativeLayout) rootView, photoView);
    }
}
