/*
 * Wraps one inflated row layout and hands its children out as typed fields. inflate builds the
 * view tree from LayoutIds2.fbtDetailed and passes its root to bind, which looks up eleven
 * children by their ViewIds and stores them. The energy label child is not kept as a view but
 * wrapped in a nested RatingsBinding, so its chevron and link are reached through energyLabel.
 * When bind cannot find a child it fails at once with the name of the missing id, so the layout
 * and this class must declare the same ids and view types.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.bbm.LayoutIds2;
import app.bbm.ViewIds;
import com.velnerix.bbm.app.view.EcoTaxesView;
import com.velnerix.bbm.app.view.RoundelView;

/**
 * A frequently-bought-together product row with prices, was price and saving, roundels, energy label, repairability and eco taxes (FbtDetailedViewHolder).
 */
public final class FbtDetailedBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the view it is given to ConstraintLayout,
   * so the layout's root must be one or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox chkSelect;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvUnitPrice;

  @NonNull
  public final TextView productWasPrice;

  @NonNull
  public final TextView productSaving;

  @NonNull
  public final RoundelView roundelView;

  @NonNull
  public final RoundelView environmentalRoundelView;

  /**
   * Not a view but the child binding of the energy label, built in bind from the view with id
   * fbtEnergyLabel.
   */
  @NonNull
  public final RatingsBinding energyLabel;

  @NonNull
  public final ImageView repairabilityIndexImageView;

  @NonNull
  public final EcoTaxesView taxesView;

  private FbtDetailedBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox chkSelect, @NonNull TextView tvTitle, @NonNull TextView tvProduct, @NonNull TextView tvUnitPrice, @NonNull TextView productWasPrice, @NonNull TextView productSaving, @NonNull RoundelView roundelView, @NonNull RoundelView environmentalRoundelView, @NonNull RatingsBinding energyLabel, @NonNull ImageView repairabilityIndexImageView, @NonNull EcoTaxesView taxesView) {
    this.rootView = rootView;
    this.chkSelect = chkSelect;
    this.tvTitle = tvTitle;
    this.tvProduct = tvProduct;
    this.tvUnitPrice = tvUnitPrice;
    this.productWasPrice = productWasPrice;
    this.productSaving = productSaving;
    this.roundelView = roundelView;
    this.environmentalRoundelView = environmentalRoundelView;
    this.energyLabel = energyLabel;
    this.repairabilityIndexImageView = repairabilityIndexImageView;
    this.taxesView = taxesView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbtDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. Attaching happens on the next line when asked, and then needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds2.fbtDetailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbtDetailedBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup. When a lookup returns null and breaks out of the
    // missingId block, id still names the view that was not found, and the remaining lookups are
    // skipped.
    int id;
    missingId: {
      id = ViewIds.fbtSelect;
      CheckBox chkSelect = ViewBindings.findChildViewById(rootView, id);
      if (chkSelect == null) {
        break missingId;
      }

      id = ViewIds.fbtTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.fbtPrice;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = ViewIds.fbtUnitPrice;
      TextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      id = ViewIds.fbtWasPrice;
      TextView productWasPrice = ViewBindings.findChildViewById(rootView, id);
      if (productWasPrice == null) {
        break missingId;
      }

      id = ViewIds.fbtSaving;
      TextView productSaving = ViewBindings.findChildViewById(rootView, id);
      if (productSaving == null) {
        break missingId;
      }

      id = ViewIds.fbtRoundel;
      RoundelView roundelView = ViewBindings.findChildViewById(rootView, id);
      if (roundelView == null) {
        break missingId;
      }

      id = ViewIds.fbtEnvironmentalRoundel;
      RoundelView environmentalRoundelView = ViewBindings.findChildViewById(rootView, id);
      if (environmentalRoundelView == null) {
        break missingId;
      }

      id = ViewIds.fbtEnergyLabel;
      View energyLabel = ViewBindings.findChildViewById(rootView, id);
      if (energyLabel == null) {
        break missingId;
      }
      // RatingsBinding.bind looks up the chevron and link inside the energy label and throws its
      // own exception if either is missing, so that failure names a ratings id rather than
      // fbtEnergyLabel.
      RatingsBinding binding_energyLabel = RatingsBinding.bind(energyLabel);

      id = ViewIds.fbtRepairability;
      ImageView repairabilityIndexImageView = ViewBindings.findChildViewById(rootView, id);
      if (repairabilityIndexImageView == null) {
        break missingId;
      }

      id = ViewIds.fbtTaxes;
      EcoTaxesView taxesView = ViewBindings.findChildViewById(rootView, id);
      if (taxesView == null) {
        break missingId;
      }

      return new FbtDetailedBinding((ConstraintLayout) rootView, chkSelect, tvTitle, tvProduct, tvUnitPrice, productWasPrice, productSaving, roundelView, environmentalRoundelView, binding_energyLabel, repairabilityIndexImageView, taxesView);
    }
    // Reached only by a break. getResourceName turns the int id into its package:type/entry name
    // for the message, so a missing title reports the name behind ViewIds.fbtTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
