/*
 * Holds typed references to the cookie_consent_sheet layout. inflate builds the layout without a
 * parent and passes it to bind. bind looks up four children by id and throws, naming the first one
 * it cannot find, or else wraps the root and the four views in a new binding.
 */
package app.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnerix.bbm.onboarding.R;

/**
 * Typed view holder for cookie_consent_sheet (the onboarding cookie settings sheet). Every listed
 * child is required.
 */
public final class CookieConsentSheetBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imageView;

  public final SwitchCompat switchControl;

  public final TextView privacyPolicyDescriptionWithLink;

  public final Button saveAndClose;

  private CookieConsentSheetBinding(LinearLayout rootView, ImageView imageView,
      SwitchCompat switchControl, TextView privacyPolicyDescriptionWithLink,
      Button saveAndClose) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.switchControl = switchControl;
    this.privacyPolicyDescriptionWithLink = privacyPolicyDescriptionWithLink;
    this.saveAndClose = saveAndClose;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is null and attachToRoot is false, so the root joins no view group and its layout
   * attributes are not turned into LayoutParams.
   */
  public static CookieConsentSheetBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.cookie_consent_sheet, null, false));
  }

  public static CookieConsentSheetBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out to the throw below while id still holds the id that failed. For
    // example, if cookieSheetSwitch is absent, the close view has already passed and the message
    // names cookieSheetSwitch.
    missingId: {
      id = R.id.cookieSheetClose;
      // findChildViewById searches the children of rootView, not rootView itself.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.cookieSheetSwitch;
      SwitchCompat switchControl = ViewBindings.findChildViewById(rootView, id);
      if (switchControl == null) {
        break missingId;
      }
      id = R.id.cookieSheetPrivacyPolicy;
      TextView privacyPolicyDescriptionWithLink = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyDescriptionWithLink == null) {
        break missingId;
      }
      id = R.id.cookieSheetSave;
      Button saveAndClose = ViewBindings.findChildViewById(rootView, id);
      if (saveAndClose == null) {
        break missingId;
      }
      // The cast requires the layout root to be a LinearLayout.
      return new CookieConsentSheetBinding((LinearLayout) rootView, imageView, switchControl,
          privacyPolicyDescriptionWithLink, saveAndClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
