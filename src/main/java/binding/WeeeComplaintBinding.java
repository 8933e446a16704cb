/*
 * Binds R.layout.view_weee_complaint, a LinearLayout root holding a title text and a subtitle
 * text. inflate creates it under an optional parent, and bind looks up both texts by id. bind
 * throws with the missing id's resource name if either text is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnerix.bbm.R;
import java.lang.NullPointerException;
import java.lang.Override;

public final class WeeeComplaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvWeeeSubTitle;

  private WeeeComplaintBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull TextView tvWeeeSubTitle) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.tvWeeeSubTitle = tvWeeeSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeeComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The add on the next line runs when attachToParent is
    // true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_weee_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeeComplaintBinding bind(@NonNull View rootView) {
    // id is assigned before each search, so breaking out of the missingId block leaves it naming
    // the text view that was not found.
    int id;
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvWeeeSubTitle;
      TextView tvWeeeSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeeSubTitle == null) {
        break missingId;
      }

      return new WeeeComplaintBinding((LinearLayout) rootView, titleText, tvWeeeSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
