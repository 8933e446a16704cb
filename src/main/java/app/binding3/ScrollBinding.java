/*
 * Binds a ScrollView root containing a header, bound as LinearLayoutBinding, and a buttons area,
 * bound as ButtonsBinding. Each nested bind checks its own required children, so one call here
 * validates the whole tree and fails at the first missing view.
 */
package app.binding3;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.feature.login.ViewIds;

public final class ScrollBinding implements ViewBinding {

    private final ScrollView rootView;
    public final LinearLayoutBinding headerBinding;
    public final ScrollView scrollView;
    public final ButtonsBinding buttonsBinding;

    private ScrollBinding(ScrollView rootView, LinearLayoutBinding headerBinding, ScrollView scrollView, ButtonsBinding buttonsBinding) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.scrollView = scrollView;
        this.buttonsBinding = buttonsBinding;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static ScrollBinding bind(View rootView) {
        // The header is found and fully bound before the buttons are looked up, so a header
        // problem is reported even when the buttons view is also absent.
        View headerId = ViewBindings.findChildViewById(rootView, ViewIds.header);
        if (headerId == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.header));
        }
        LinearLayoutBinding headerBinding = LinearLayoutBinding.bind(headerId);

        // The same cast root is stored both as root and as scrollView, so the two always refer to
        // one view.
        ScrollView scrollView = (ScrollView) rootView;

        View buttonsId = ViewBindings.findChildViewById(rootView, ViewIds.buttons);
        if (buttonsId == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.buttons));
        }
        // ButtonsBinding.bind casts the buttons view to LinearLayout and checks its three
        // children, throwing on the first missing one.
        ButtonsBinding buttonsBinding = ButtonsBinding.bind(buttonsId);

        return new ScrollBinding((ScrollView) rootView, headerBinding, scrollView, buttonsBinding);
    }

}
