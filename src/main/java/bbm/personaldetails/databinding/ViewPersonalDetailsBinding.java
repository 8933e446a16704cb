// Generated-style view binding for res/layout/view_personal_details.xml.
package bbm.personaldetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bbm.personaldetails.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Holds the eleven views of the personal details footer under its LinearLayout root.
 * FragmentPersonalDetailsBinding builds one from its included footer view, and it can also be
 * inflated on its own.
 */
public final class ViewPersonalDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final LinearLayout personalDetailsCompanyGroup;

  @NonNull
  public final TextView personalDetailsCompanyName;

  @NonNull
  public final LinearLayout personalDetailsMobileNumberGroup;

  @NonNull
  public final TextView personalDetailsPhone;

  @NonNull
  public final LinearLayout personalDetailsPhoneNumberGroup;

  @NonNull
  public final TextView secondSubtitleText;

  @NonNull
  public final TextView secondTitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Only stores references. bind is the only caller, which is how every field is guaranteed
   * non-null.
   */
  private ViewPersonalDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton, @NonNull TextView hintText, @NonNull TextView noteText, @NonNull LinearLayout personalDetailsCompanyGroup, @NonNull TextView personalDetailsCompanyName, @NonNull LinearLayout personalDetailsMobileNumberGroup, @NonNull TextView personalDetailsPhone, @NonNull LinearLayout personalDetailsPhoneNumberGroup, @NonNull TextView secondSubtitleText, @NonNull TextView secondTitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.hintText = hintText;
    this.noteText = noteText;
    this.personalDetailsCompanyGroup = personalDetailsCompanyGroup;
    this.personalDetailsCompanyName = personalDetailsCompanyName;
    this.personalDetailsMobileNumberGroup = personalDetailsMobileNumberGroup;
    this.personalDetailsPhone = personalDetailsPhone;
    this.personalDetailsPhoneNumberGroup = personalDetailsPhoneNumberGroup;
    this.secondSubtitleText = secondSubtitleText;
    this.secondTitleText = secondTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to turn them into layout
    // parameters. Use the three-argument form when the footer goes into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so the view is not added twice when attachToParent is
    // true. addView then puts it after parent's existing children.
    View root = inflater.inflate(R.layout.view_personal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPersonalDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The eleven lookups run in a fixed order, actionButton first and titleText last, and each
    // sets id before searching. The first null breaks out with id pointing at that view, so a
    // layout missing both hintText and titleText reports only hintText.
    missingId: {
      id = R.id.actionButton;
      // findChildViewById searches only below the root, never the root itself, so no id here can
      // match the footer's own LinearLayout.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }
      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }
      id = R.id.personalDetailsCompanyGroup;
      // The generic result is cast to the declared type on assignment. An id found on a view that
      // is not a LinearLayout therefore throws ClassCastException instead of reaching the null
      // check.
      LinearLayout personalDetailsCompanyGroup = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsCompanyGroup == null) {
        break missingId;
      }
      id = R.id.personalDetailsCompanyName;
      TextView personalDetailsCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsCompanyName == null) {
        break missingId;
      }
      id = R.id.personalDetailsMobileNumberGroup;
      LinearLayout personalDetailsMobileNumberGroup = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsMobileNumberGroup == null) {
        break missingId;
      }
      id = R.id.personalDetailsPhone;
      TextView personalDetailsPhone = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsPhone == null) {
        break missingId;
      }
      id = R.id.personalDetailsPhoneNumberGroup;
      LinearLayout personalDetailsPhoneNumberGroup = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsPhoneNumberGroup == null) {
        break missingId;
      }
      id = R.id.secondSubtitleText;
      TextView secondSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (secondSubtitleText == null) {
        break missingId;
      }
      id = R.id.secondTitleText;
      TextView secondTitleText = ViewBindings.findChildViewById(rootView, id);
      if (secondTitleText == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // All eleven views were found. The root cast throws ClassCastException if the layout's top
      // element is not a LinearLayout.
      return new ViewPersonalDetailsBinding((LinearLayout) rootView, actionButton, hintText, noteText, personalDetailsCompanyGroup, personalDetailsCompanyName, personalDetailsMobileNumberGroup, personalDetailsPhone, personalDetailsPhoneNumberGroup, secondSubtitleText, secondTitleText, titleText);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message for a
    // missing noteText ends in id/noteText.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or an exception naming the first absent view, never a
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
