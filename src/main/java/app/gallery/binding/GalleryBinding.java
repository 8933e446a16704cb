/*
 * Gives typed access to a gallery layout's floating action button, page indicator and view pager,
 * all under a FrameLayout root. inflate builds the view tree and passes it to bind. bind looks up
 * the three children in a fixed order and either returns a binding or throws, naming the first id
 * it could not find.
 */
package app.gallery.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bbm.gallery.view.ExceptionCatchingViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.viewpagerindicator.CirclePageIndicator;

import app.gallery.res.StringIds;
import app.gallery.res.ViewIds;

public final class GalleryBinding implements ViewBinding {

    public final FloatingActionButton fab;

    public final CirclePageIndicator pageIndicator;

    private final FrameLayout rootLayout;

    public final ExceptionCatchingViewPager viewPager;

    private GalleryBinding(FrameLayout rootLayout, FloatingActionButton fab, CirclePageIndicator pageIndicator, ExceptionCatchingViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.fab = fab;
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    public static GalleryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GalleryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the call return the layout root rather than the
        // parent, and bind needs that root. The root is added by hand afterwards, so a null parent
        // with attachToParent true fails at addView.
        View root = inflater.inflate(StringIds.titleStringRes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GalleryBinding bind(View rootView) {
        // id always holds the id of the lookup in progress, so a failed check reports exactly that
        // view. For example, a missing page indicator is reported as secondRes.
        int id = ViewIds.firstRes;
        FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
        if (fab != null) {
            id = ViewIds.secondRes;
            CirclePageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicator != null) {
                id = ViewIds.thirdRes;
                ExceptionCatchingViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
                if (viewPager != null) {
                    // The root is cast to FrameLayout, so a layout with another root type throws
                    // ClassCastException here.
                    return new GalleryBinding((FrameLayout) rootView, fab, pageIndicator, viewPager);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
