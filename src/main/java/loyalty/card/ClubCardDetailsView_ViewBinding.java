/*
 * Connects ClubCardDetailsView's view fields, click and touch handlers, and resource values to the
 * source view. The card container gets a debounced click listener that calls onCardClicked and a
 * touch listener that delegates to onCardTouched. The text switcher gets a debounced click
 * listener that calls onTapCardTextSwitcherClicked. A missing view or a view of the wrong type
 * makes findRequiredView, castView or findRequiredViewAsType throw during binding. Dimension and
 * string resources are read once from the source view's context.
 */
package loyalty.card;

import android.content.Context;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ClubCardDetailsView_ViewBinding implements Unbinder {
    private ClubCardDetailsView target;

    /**
     * These two views are kept so that unbind can remove the listeners attached to them.
     */
    private View cardContainerView;
    private View tapCardView;

    public ClubCardDetailsView_ViewBinding(ClubCardDetailsView target, View source) {
        this.target = target;

        View view;
        // The description names every field and method that depends on this id, and it appears in
        // the error message if the view is missing.
        view = Utils.findRequiredView(source, R.id.view_club_card_details_card_container_layout, "field 'cardContainerLayout', method 'onCardClicked', and method 'onCardTouched'");
        target.cardContainerLayout = Utils.castView(view, R.id.view_club_card_details_card_container_layout, "field 'cardContainerLayout'", android.view.ViewGroup.class);
        cardContainerView = view;
        // The debouncing listener drops rapid repeat clicks before calling onCardClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCardClicked();
            }
        });
        // Both listeners sit on the same view. The touch listener runs first for each event, and
        // because onCardTouched returns false, the view's own handling still goes on to produce
        // the click.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onCardTouched(v, event);
            }
        });
        target.frontCardView = Utils.findRequiredViewAsType(source, R.id.view_club_card_details_front_card_view, "field 'frontCardView'", CardView.class);
        target.backCardView = Utils.findRequiredViewAsType(source, R.id.view_club_card_details_back_card_view, "field 'backCardView'", CardView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.view_club_card_details_layout, "field 'contentLayout'", android.view.ViewGroup.class);
        target.backContentLayout = Utils.findRequiredViewAsType(source, R.id.view_club_card_details_back_layout, "field 'backContentLayout'", android.view.ViewGroup.class);
        // The switcher is looked up once and used for both the field and the click listener.
        view = Utils.findRequiredView(source, R.id.view_club_card_details_tap_card_text_switcher, "field 'tapCardTextSwitcher' and method 'onTapCardTextSwitcherClicked'");
        target.tapCardTextSwitcher = Utils.castView(view, R.id.view_club_card_details_tap_card_text_switcher, "field 'tapCardTextSwitcher'", android.widget.TextSwitcher.class);
        tapCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTapCardTextSwitcherClicked();
            }
        });
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.view_club_card_details_title_text_view, "field 'titleTextView'", android.widget.TextView.class);
        target.membershipHeadingTextView = Utils.findRequiredViewAsType(source, R.id.view_club_card_details_membership_heading_text_view, "field 'membershipHeadingTextView'", android.widget.TextView.class);
        target.membershipNumberTextView = Utils.findRequiredViewAsType(source, R.id.view_club_card_details_membership_number_text_view, "field 'membershipNumberTextView'", android.widget.TextView.class);
        target.expiryHeadingTextView = Utils.findRequiredViewAsType(source, R.id.view_club_card_details_expiry_heading_text_view, "field 'expiryHeadingTextView'", android.widget.TextView.class);
        target.expiryDateTextView = Utils.findRequiredViewAsType(source, R.id.view_club_card_details_expiry_date_text_view, "field 'expiryDateTextView'", android.widget.TextView.class);
        target.logoImageView = Utils.findRequiredViewAsType(source, R.id.view_club_card_details_logo_image_view, "field 'logoImageView'", android.widget.ImageView.class);
        target.barcodeImageView = Utils.findRequiredViewAsType(source, R.id.view_club_card_details_barcode_image_view, "field 'barcodeImageView'", android.widget.ImageView.class);
        target.barcodeTextView = Utils.findRequiredViewAsType(source, R.id.view_club_card_details_barcode_text_view, "field 'barcodeTextView'", android.widget.TextView.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        // getDimension returns the dimension converted to pixels as a float, which is what
        // setCardElevation takes.
        target.clubCardElevation = res.getDimension(R.dimen.club_card_elevation);
        target.tapToScanCardText = res.getString(R.string.tap_to_scan);
        target.tapToViewClubDetailsText = res.getString(R.string.tap_to_view_club_details);
    }

    @Override
    public void unbind() {
        ClubCardDetailsView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardContainerLayout = null;
        target.frontCardView = null;
        target.backCardView = null;
        target.contentLayout = null;
        target.backContentLayout = null;
        target.tapCardTextSwitcher = null;
        target.titleTextView = null;
        target.membershipHeadingTextView = null;
        target.membershipNumberTextView = null;
        target.expiryHeadingTextView = null;
        target.expiryDateTextView = null;
        target.logoImageView = null;
        target.barcodeImageView = null;
        target.barcodeTextView = null;

        cardContainerView.setOnClickListener(null);
        cardContainerView.setOnTouchListener(null);
        cardContainerView = null;
        tapCardView.setOnClickListener(null);
        tapCardView = null;
    }
}
