/*
 * Binds a LinearLayout whose required resultsHolder child is itself bound as a TitleBinding, so
 * the title and subtitle texts inside it must exist too. The root doubles as the content field.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.feature.login.ViewIds;

public final class LinearLayoutBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final LinearLayout content;
    public final TitleBinding resultsHolder;

    private LinearLayoutBinding(LinearLayout rootView, LinearLayout content, TitleBinding resultsHolder) {
        this.rootView = rootView;
        this.content = content;
        this.resultsHolder = resultsHolder;
    }
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LinearLayoutBinding bind(View rootView) {
        // The cast runs before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException even when the results holder is also absent.
        LinearLayout content = (LinearLayout) rootView;
        View resultsId = ViewBindings.findChildViewById(rootView, ViewIds.resultsHolder);
        if (resultsId == null) {
            String resourceName = rootView.getResources().getResourceName(ViewIds.resultsHolder);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // TitleBinding.bind throws its own NullPointerException if the holder lacks its title or
        // subtitle text.
        TitleBinding resultsHolder = TitleBinding.bind(resultsId);
        // content is passed as both root and content, so getRoot() and content always return the
        // same view.
        return new LinearLayoutBinding(content, content, resultsHolder);
    }
}
