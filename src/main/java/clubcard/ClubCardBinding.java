// Generated-style view binding.
package clubcard;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import loyalty.card.ClubCardContentView;
import clubcard.R;

/**
 * Binds a ScrollView layout holding a ClubCardContentView and four option buttons. It has only
 * bind, so the view tree is inflated elsewhere and passed in.
 */
public final class ClubCardBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ClubCardContentView clubCardContentView;

  /**
   * Each option button has its own field and id; bind searches them first to fourth, after the
   * content view.
   */
  @NonNull
  public final Button firstOptionButton;

  @NonNull
  public final Button secondOptionButton;

  @NonNull
  public final Button thirdOptionButton;

  @NonNull
  public final Button fourthOptionButton;

  private ClubCardBinding(ScrollView rootView, ClubCardContentView clubCardContentView, Button firstOptionButton, Button secondOptionButton, Button thirdOptionButton, Button fourthOptionButton) {
    this.rootView = rootView;
    this.clubCardContentView = clubCardContentView;
    this.firstOptionButton = firstOptionButton;
    this.secondOptionButton = secondOptionButton;
    this.thirdOptionButton = thirdOptionButton;
    this.fourthOptionButton = fourthOptionButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Looks up the content view and then the four buttons in order. The first one that returns null
   * breaks out of the missingId block with id still naming it, and the remaining lookups are
   * skipped.
   */
  @NonNull
  public static ClubCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clubCardContentView;
      ClubCardContentView clubCardContentView = ViewBindings.findChildViewById(rootView, id);
      if (clubCardContentView == null) {
        break missingId;
      }
      id = R.id.firstOptionButton;
      Button firstOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionButton == null) {
        break missingId;
      }
      id = R.id.secondOptionButton;
      Button secondOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionButton == null) {
        break missingId;
      }
      id = R.id.thirdOptionButton;
      Button thirdOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdOptionButton == null) {
        break missingId;
      }
      id = R.id.fourthOptionButton;
      Button fourthOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthOptionButton == null) {
        break missingId;
      }
      // The root must be a ScrollView, or this cast throws ClassCastException after all five
      // children were found.
      return new ClubCardBinding((ScrollView) rootView, clubCardContentView, firstOptionButton, secondOptionButton, thirdOptionButton, fourthOptionButton);
    }
    // getResourceName gives the id's full package:type/entry name, so the message shows which
    // layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
