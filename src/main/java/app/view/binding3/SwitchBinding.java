/*
 * Binds the switch layout, a FrameLayout root holding one SwitchCompat. bind() finds the switch by
 * ID and otherwise throws NullPointerException naming that ID. inflate() inflates the layout,
 * attaches it when z is true, then binds.
 */
package app.view.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ui.LayoutIds;
import ui.ViewIds;

public final class SwitchBinding implements ViewBinding {
    private final FrameLayout rootLayout;
    public final SwitchCompat switchView;

    private SwitchBinding(FrameLayout frameLayout, SwitchCompat switchCompat) {
        this.rootLayout = frameLayout;
        this.switchView = switchCompat;
    }

    public static SwitchBinding bind(View view) {
        int i = ViewIds.switchView;
        SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(view, i);
        if (switchCompat != null) {
            // The root is cast to FrameLayout, so another root class throws ClassCastException.
            return new SwitchBinding((FrameLayout) view, switchCompat);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static SwitchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // With attachToRoot false, viewGroup only supplies layout params, and it may be null only
        // when z is false.
        View inflate = layoutInflater.inflate(LayoutIds.switchLayout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootLayout;
    }
}
