/*
 * Binds a RelativeLayout with required title and subtitle TextViews. LinearLayoutBinding uses it
 * for its resultsHolder. bind throws a NullPointerException naming the first missing ID, checking
 * the title before the subtitle.
 */
package app.binding3;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.feature.login.ViewIds;

public final class TitleBinding implements ViewBinding {

    private final RelativeLayout rootView;
    public final TextView titleText;
    public final TextView subtitleText;

    private TitleBinding(RelativeLayout rootView, TextView titleText, TextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static TitleBinding bind(View view) {
        TextView titleText = ViewBindings.findChildViewById(view, ViewIds.titleText);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ViewIds.titleText));
        }

        TextView subtitleText = ViewBindings.findChildViewById(view, ViewIds.subtitleText);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ViewIds.subtitleText));
        }

        // The RelativeLayout cast runs last, so a root of another type with both texts present
        // throws ClassCastException.
        return new TitleBinding((RelativeLayout) view, titleText, subtitleText);
    }

}
