/*
 * Binds the club card join layout, a merge layout: its join button and link view are added
 * straight into the caller's parent, which then serves as the binding's root. inflate attaches the
 * views, then bind finds both under that parent. bind throws a NullPointerException naming the
 * first view that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnerix.bbm.R;
import loyalty.card.ValteVanView;

/**
 * Binding for layout club_card_join (merged into its parent: the join incentives with their terms
 * and the join button), as the view binding generator writes it.
 */
public final class ClubCardJoinBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button joinButton;

  @NonNull
  public final ValteVanView linkView;

  private ClubCardJoinBinding(@NonNull View rootView, @NonNull Button joinButton,
      @NonNull ValteVanView linkView) {
    this.rootView = rootView;
    this.joinButton = joinButton;
    this.linkView = linkView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubCardJoinBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null parent at run time. This check fails before
    // inflating, with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.club_card_join, parent);
    return bind(parent);
  }

  @NonNull
  public static ClubCardJoinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.joinButton;
      Button joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }
      id = R.id.linkView;
      ValteVanView linkView = ViewBindings.findChildViewById(rootView, id);
      if (linkView == null) {
        break missingId;
      }
      // The root is kept as the plain parent View without a cast, so any container type can be the
      // parent.
      return new ClubCardJoinBinding(rootView, joinButton, linkView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
