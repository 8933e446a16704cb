/*
 * Wraps a LinearLayout root holding one required BQClubCardDetailsView. bind finds that child by
 * ID and throws a NullPointerException naming details_view when it is absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bbm.clubcard.view.BQClubCardDetailsView;

import clubcard.R;

public final class ClubCardDetailsBinding implements ViewBinding {

    @NonNull
    public final BQClubCardDetailsView detailsView;

    @NonNull
    private final LinearLayout rootView;

    private ClubCardDetailsBinding(@NonNull LinearLayout rootView, @NonNull BQClubCardDetailsView detailsView) {
        this.rootView = rootView;
        this.detailsView = detailsView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ClubCardDetailsBinding bind(@NonNull View rootView) {
        int i = R.id.details_view;
        // Searched below the root. The root is cast to LinearLayout only after the child is found,
        // so a wrong root type shows up as ClassCastException, not as a missing view.
        BQClubCardDetailsView bQClubCardDetailsView = (BQClubCardDetailsView) ViewBindings.findChildViewById(rootView, i);
        if (bQClubCardDetailsView != null) {
            return new ClubCardDetailsBinding((LinearLayout) rootView, bQClubCardDetailsView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
