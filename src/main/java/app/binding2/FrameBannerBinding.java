/*
 * Binds a FrameLayout banner that holds one required text view, exposing the frame both as the
 * root and as contentLayout.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import basketui.ViewIds;

public final class FrameBannerBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout contentLayout;
    public final TextView bannerText;

    private FrameBannerBinding(FrameLayout rootView, FrameLayout contentLayout, TextView bannerText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.bannerText = bannerText;
    }

    public static FrameBannerBinding bind(View view) {
        // The root is cast before the lookup, so a root of another type fails with
        // ClassCastException before the missing-text check runs.
        FrameLayout contentLayout = (FrameLayout) view;
        int id = ViewIds.bannerText;
        TextView bannerText = ViewBindings.findChildViewById(view, id);
        if (bannerText == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root and contentLayout receive the same cast view, so either reference reaches the
        // frame.
        return new FrameBannerBinding(contentLayout, contentLayout, bannerText);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
