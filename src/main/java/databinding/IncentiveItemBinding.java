// Generated-style view binding for res/layout/incentive_item.xml (one club card join incentive).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnerix.bbm.app.view.BulletTextView;
import loyalty.card.R;

/**
 * Holds the inflated incentive row and its single bullet view; the constructor is private, so
 * instances come only from bind.
 */
public final class IncentiveItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BulletTextView bullet;

  private IncentiveItemBinding(@NonNull FrameLayout rootView, @NonNull BulletTextView bullet) {
    this.rootView = rootView;
    this.bullet = bullet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncentiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still gives the row its layout params from parent, but returns
    // the row itself. With attach true, LayoutInflater would return parent, and bind would search
    // the wrong tree.
    View root = inflater.inflate(R.layout.incentive_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncentiveItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is stored before the lookup so that after a break it still names the view that was
      // not found.
      id = R.id.incentive_bullet;
      BulletTextView bullet = ViewBindings.findChildViewById(rootView, id);
      if (bullet == null) {
        break missingId;
      }
      return new IncentiveItemBinding((FrameLayout) rootView, bullet);
    }
    // getResourceName gives the package:id/incentive_bullet form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
