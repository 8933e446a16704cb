// Generated-style view binding for res/layout/view_address_lookup_message.xml.
package bbm.addresslookup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bbm.addresslookup.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Binds view_address_lookup_message, a LinearLayout with one required subtitleText.
 * FragmentAddressLookupBinding binds its footerInclude through this class.
 */
public final class ViewAddressLookupMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subtitleText;

  private ViewAddressLookupMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root has no container layout params and stays detached.
   */
  @NonNull
  public static ViewAddressLookupMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached, then adds the root to parent itself when attachToParent is true. If
   * attachToParent is true and parent is null, this throws NullPointerException.
   */
  @NonNull
  public static ViewAddressLookupMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_address_lookup_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming subtitleText when it is missing. Throws ClassCastException
   * when rootView is not a LinearLayout, which includes an include whose root tag is a different
   * layout class.
   */
  @NonNull
  public static ViewAddressLookupMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      return new ViewAddressLookupMessageBinding((LinearLayout) rootView, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
