// Generated-style view binding for res/layout/fragment_scan_and_go_basket.xml.
package bbm.scanandgo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bbm.scanandgo.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Wraps the scan and go basket layout: the list, the scan more and checkout buttons, and the frame
 * root, which it also exposes as contentFrame.
 */
public final class FragmentScanAndGoBasketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Button actionButton;

  private FragmentScanAndGoBasketBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull RecyclerView listView,
      @NonNull Button secondaryButton, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.listView = listView;
    this.secondaryButton = secondaryButton;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only factory, so the caller inflates the layout itself and passes its root here.
   */
  @NonNull
  public static FragmentScanAndGoBasketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contentFrame is the root cast to FrameLayout, not a looked-up child. contentFrame and
      // getRoot therefore return the same object, and this step never breaks out. A root that is
      // not a FrameLayout throws ClassCastException here first.
      FrameLayout contentFrame = (FrameLayout) rootView;

      // Field names differ from the ids: listView is scan_and_go_basket_list, secondaryButton is
      // scan_and_go_basket_scan_more and actionButton is scan_and_go_basket_checkout. The
      // exception reports the id name, not the field name.
      id = R.id.scan_and_go_basket_list;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.scan_and_go_basket_scan_more;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.scan_and_go_basket_checkout;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new FragmentScanAndGoBasketBinding((FrameLayout) rootView, contentFrame, listView,
          secondaryButton, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
