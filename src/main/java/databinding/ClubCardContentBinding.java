// Generated-style view binding for res/layout/club_card_content.xml (merged into its parent).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import loyalty.card.ClubCardJoinView;
import loyalty.card.ClubCardLoadingView;
import com.velnerix.bbm.R;

/**
 * Binding for a merge layout. Its views live directly in the given parent, so the parent itself is
 * the binding's root, typed as a plain View.
 */
public final class ClubCardContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final ClubCardJoinView joinView;

  @NonNull
  public final ClubCardLoadingView loadingView;

  private ClubCardContentBinding(View rootView, ViewFlipper flipper, ClubCardJoinView joinView, ClubCardLoadingView loadingView) {
    this.rootView = rootView;
    this.flipper = flipper;
    this.joinView = joinView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubCardContentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate with a non-null parent attaches the merged children at once. A
    // merge layout cannot be inflated without a parent to attach to.
    inflater.inflate(R.layout.club_card_content, parent);
    // Binds against the parent, since after the merge the flipper and its sibling views are its
    // descendants.
    return bind(parent);
  }

  @NonNull
  public static ClubCardContentBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the current lookup when the block is left. For example, if flipper is
    // found but joinView is not, the message names joinView.
    missingId: {
      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }
      id = R.id.joinView;
      ClubCardJoinView joinView = ViewBindings.findChildViewById(rootView, id);
      if (joinView == null) {
        break missingId;
      }
      id = R.id.loadingView;
      ClubCardLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      return new ClubCardContentBinding(rootView, flipper, joinView, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
