/*
 * Points the four view fields of ClubCardContentView at children of the source view by id.
 * Utils.findRequiredViewAsType throws if a view is missing or has the wrong type. unbind nulls
 * those fields and may run only once.
 */
package loyalty.card;

import android.view.View;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ClubCardContentView_ViewBinding implements Unbinder {
    private ClubCardContentView target;

    public ClubCardContentView_ViewBinding(ClubCardContentView target, View source) {
        this.target = target;

        target.clubCardContentViewFlipper = Utils.findRequiredViewAsType(source, R.id.club_card_content_view_flipper, "field 'clubCardContentViewFlipper'", ViewFlipper.class);
        target.clubCardLoadingView = Utils.findRequiredViewAsType(source, R.id.club_card_content_club_card_loading_view, "field 'clubCardLoadingView'", ClubCardLoadingView.class);
        target.clubCardJoinView = Utils.findRequiredViewAsType(source, R.id.club_card_content_club_card_join_view, "field 'clubCardJoinView'", ClubCardJoinView.class);
        target.clubCardDetailsView = Utils.findRequiredViewAsType(source, R.id.club_card_content_club_card_details_view, "field 'clubCardDetailsView'", ClubCardDetailsView.class);
    }

    @Override
    public void unbind() {
        ClubCardContentView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so a second unbind throws IllegalStateException
        // instead of touching the fields again.
        this.target = null;

        target.clubCardContentViewFlipper = null;
        target.clubCardLoadingView = null;
        target.clubCardJoinView = null;
        target.clubCardDetailsView = null;
    }
}
