/*
 * Holds typed references to the views of view_club_card_details. inflate adds the layout's views
 * straight into the given parent and then binds against that same parent, so the parent becomes
 * the binding's root. bind looks up four children by id and wraps the two included views in their
 * own bindings. If any child is missing, bind throws an exception naming the first id it could not
 * find.
 */
package bbm.clubcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.CardBinding;
import app.binding.TwoItemBinding;
import com.velnerix.bbm.R;
import loyalty.card.ClubCardBarcodeView;

/**
 * Binding for layout view_club_card_details (merged into its parent: the header's two items, the
 * front card with the card's texts, and the barcode), as the view binding generator writes it.
 */
public final class ViewClubCardDetailsBinding implements ViewBinding {
  /**
   * When the binding is built through inflate, this is the parent the layout was added to, not a
   * view created by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ClubCardBarcodeView clubCardView;

  /**
   * Bindings of included layouts, each built from the included view that bind found.
   */
  @NonNull
  public final CardBinding detailsBinding;

  @NonNull
  public final TwoItemBinding headerBinding;

  @NonNull
  public final CardView viewClubCardDetailsFrontCardView;

  private ViewClubCardDetailsBinding(@NonNull View rootView,
      @NonNull ClubCardBarcodeView clubCardView, @NonNull CardBinding detailsBinding,
      @NonNull TwoItemBinding headerBinding, @NonNull CardView viewClubCardDetailsFrontCardView) {
    this.rootView = rootView;
    this.clubCardView = clubCardView;
    this.detailsBinding = detailsBinding;
    this.headerBinding = headerBinding;
    this.viewClubCardDetailsFrontCardView = viewClubCardDetailsFrontCardView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClubCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the new views to parent, and bind then searches parent. A
    // null parent would leave nothing to search, so the check fails early with the name "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_club_card_details, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewClubCardDetailsBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so the exception after the block can name the one that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below. Reaching the return
    // inside the block means all four views were found.
    missingId: {
      id = R.id.club_card_view;
      ClubCardBarcodeView clubCardView = ViewBindings.findChildViewById(rootView, id);
      if (clubCardView == null) {
        break missingId;
      }
      id = R.id.details_binding;
      View detailsBinding = ViewBindings.findChildViewById(rootView, id);
      if (detailsBinding == null) {
        break missingId;
      }
      // The included view is wrapped at once, before the next id is looked up.
      CardBinding binding_detailsBinding = CardBinding.bind(detailsBinding);
      id = R.id.header;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      TwoItemBinding binding_headerBinding = TwoItemBinding.bind(headerBinding);
      id = R.id.view_club_card_details_front_card_view;
      CardView viewClubCardDetailsFrontCardView = ViewBindings.findChildViewById(rootView, id);
      if (viewClubCardDetailsFrontCardView == null) {
        break missingId;
      }
      return new ViewClubCardDetailsBinding(rootView, clubCardView, binding_detailsBinding,
          binding_headerBinding, viewClubCardDetailsFrontCardView);
    }
    // getResourceName gives the id's full package:type/entry name, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
