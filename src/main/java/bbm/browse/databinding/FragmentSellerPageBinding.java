/*
 * Binds the seller page layout, a ScrollView holding a title, VAT number and footer text, an
 * extras LinearLayout, a complaint view and five collapsible sections. bind checks the children in
 * a fixed order, wraps each section view in its own section binding, and stops at the first
 * missing id. That id is then reported by resource name in a NullPointerException. The finished
 * object only holds the found views and bindings; it holds no other state and has no inflate
 * method, so callers inflate the layout and pass its root.
 */
package bbm.browse.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.productdetails.binding.MotionDetailBinding;
import app.productdetails.binding.MotionFullDetailBinding;
import bbm.browse.R;
import com.velnerix.bbm.app.view.WeeeComplaintView;
import java.lang.NullPointerException;
import java.lang.Override;

public final class FragmentSellerPageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Same object as rootView: bind stores the root ScrollView in both fields.
   */
  @NonNull
  public final ScrollView contentScroll;

  /**
   * Four sections (description, return policy, terms and conditions, waste recovery) use
   * MotionDetailBinding; only ecoParticipationSection uses MotionFullDetailBinding.
   */
  @NonNull
  public final MotionDetailBinding descriptionSection;

  @NonNull
  public final MotionFullDetailBinding ecoParticipationSection;

  @NonNull
  public final LinearLayout extrasLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final MotionDetailBinding returnPolicySection;

  @NonNull
  public final MotionDetailBinding termsConditionsSection;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView vatNumberView;

  @NonNull
  public final MotionDetailBinding wasteRecoverySection;

  @NonNull
  public final WeeeComplaintView weeeComplaintView;

  private FragmentSellerPageBinding(@NonNull ScrollView rootView, @NonNull ScrollView contentScroll,
      @NonNull MotionDetailBinding descriptionSection,
      @NonNull MotionFullDetailBinding ecoParticipationSection, @NonNull LinearLayout extrasLayout,
      @NonNull TextView footerText, @NonNull MotionDetailBinding returnPolicySection,
      @NonNull MotionDetailBinding termsConditionsSection, @NonNull TextView titleText,
      @NonNull TextView vatNumberView, @NonNull MotionDetailBinding wasteRecoverySection,
      @NonNull WeeeComplaintView weeeComplaintView) {
    this.rootView = rootView;
    this.contentScroll = contentScroll;
    this.descriptionSection = descriptionSection;
    this.ecoParticipationSection = ecoParticipationSection;
    this.extrasLayout = extrasLayout;
    this.footerText = footerText;
    this.returnPolicySection = returnPolicySection;
    this.termsConditionsSection = termsConditionsSection;
    this.titleText = titleText;
    this.vatNumberView = vatNumberView;
    this.wasteRecoverySection = wasteRecoverySection;
    this.weeeComplaintView = weeeComplaintView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSellerPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ScrollView throws
      // ClassCastException before any missing child can be reported.
      ScrollView contentScroll = (ScrollView) rootView;

      id = R.id.descriptionSection;
      View descriptionSection = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSection == null) {
        break missingId;
      }
      // Each section view is wrapped right after it is found. A later missing id still discards
      // these section bindings, because nothing is returned.
      MotionDetailBinding binding_descriptionSection = MotionDetailBinding.bind(descriptionSection);

      id = R.id.ecoParticipationSection;
      View ecoParticipationSection = ViewBindings.findChildViewById(rootView, id);
      if (ecoParticipationSection == null) {
        break missingId;
      }
      MotionFullDetailBinding binding_ecoParticipationSection = MotionFullDetailBinding.bind(ecoParticipationSection);

      id = R.id.extrasLayout;
      LinearLayout extrasLayout = ViewBindings.findChildViewById(rootView, id);
      if (extrasLayout == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.returnPolicySection;
      View returnPolicySection = ViewBindings.findChildViewById(rootView, id);
      if (returnPolicySection == null) {
        break missingId;
      }
      MotionDetailBinding binding_returnPolicySection = MotionDetailBinding.bind(returnPolicySection);

      id = R.id.termsConditionsSection;
      View termsConditionsSection = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionsSection == null) {
        break missingId;
      }
      MotionDetailBinding binding_termsConditionsSection = MotionDetailBinding.bind(termsConditionsSection);

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vatNumberView;
      TextView vatNumberView = ViewBindings.findChildViewById(rootView, id);
      if (vatNumberView == null) {
        break missingId;
      }

      id = R.id.wasteRecoverySection;
      View wasteRecoverySection = ViewBindings.findChildViewById(rootView, id);
      if (wasteRecoverySection == null) {
        break missingId;
      }
      MotionDetailBinding binding_wasteRecoverySection = MotionDetailBinding.bind(wasteRecoverySection);

      id = R.id.weeeComplaintView;
      // The complaint view must be a WeeeComplaintView, because the local type decides the cast
      // applied to the found view.
      WeeeComplaintView weeeComplaintView = ViewBindings.findChildViewById(rootView, id);
      if (weeeComplaintView == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field. It is the same object as
      // contentScroll.
      return new FragmentSellerPageBinding((ScrollView) rootView, contentScroll,
          binding_descriptionSection, binding_ecoParticipationSection, extrasLayout, footerText,
          binding_returnPolicySection, binding_termsConditionsSection, titleText, vatNumberView,
          binding_wasteRecoverySection, weeeComplaintView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
