// Generated-style view binding for res/layout/fragment_home.xml.
package app.productdetails.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bbm.browse.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Holds typed references to the home screen's views: the action list, the MotionLayout modal with
 * its buttons, groups and store name, the title and a WebView. bind fails unless all ten looked-up
 * views exist under a FrameLayout root.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up: bind passes the root itself, so fragmentHome and getRoot() are the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout fragmentHome;

  @NonNull
  public final RecyclerView homeActions;

  @NonNull
  public final MotionLayout homeModal;

  @NonNull
  public final Button homeModalChangeStore;

  /**
   * A ConstraintLayout Group refers to other views by id, so changing its visibility hides or
   * shows those views together.
   */
  @NonNull
  public final Group homeModalChangeStoreGroup;

  @NonNull
  public final Button homeModalControlMSng;

  @NonNull
  public final Button homeModalFindStore;

  @NonNull
  public final Group homeModalSngGroup;

  @NonNull
  public final TextView homeModalStoreName;

  @NonNull
  public final TextView homeTitle;

  @NonNull
  public final WebView webView;

  /**
   * Called only from bind, after every lookup has succeeded, so no field is null.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentHome, @NonNull RecyclerView homeActions, @NonNull MotionLayout homeModal, @NonNull Button homeModalChangeStore, @NonNull Group homeModalChangeStoreGroup, @NonNull Button homeModalControlMSng, @NonNull Button homeModalFindStore, @NonNull Group homeModalSngGroup, @NonNull TextView homeModalStoreName, @NonNull TextView homeTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.fragmentHome = fragmentHome;
    this.homeActions = homeActions;
    this.homeModal = homeModal;
    this.homeModalChangeStore = homeModalChangeStore;
    this.homeModalChangeStoreGroup = homeModalChangeStoreGroup;
    this.homeModalControlMSng = homeModalControlMSng;
    this.homeModalFindStore = homeModalFindStore;
    this.homeModalSngGroup = homeModalSngGroup;
    this.homeModalStoreName = homeModalStoreName;
    this.homeTitle = homeTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then adds the root by hand, so the returned view is the
    // root that bind expects. Passing attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null ends the block with id still naming that view.
    // For example, a layout lacking home_modal_store_name reports that id even if home_title is
    // also missing.
    missingId: {
      id = R.id.home_actions;
      RecyclerView homeActions = ViewBindings.findChildViewById(rootView, id);
      if (homeActions == null) {
        break missingId;
      }
      id = R.id.home_modal;
      // findChildViewById searches below the root but not the root itself, so the modal's inner
      // buttons and groups are found from the root.
      MotionLayout homeModal = ViewBindings.findChildViewById(rootView, id);
      if (homeModal == null) {
        break missingId;
      }
      id = R.id.home_modal_change_store;
      Button homeModalChangeStore = ViewBindings.findChildViewById(rootView, id);
      if (homeModalChangeStore == null) {
        break missingId;
      }
      id = R.id.home_modal_change_store_group;
      Group homeModalChangeStoreGroup = ViewBindings.findChildViewById(rootView, id);
      if (homeModalChangeStoreGroup == null) {
        break missingId;
      }
      id = R.id.home_modal_control_m_sng;
      Button homeModalControlMSng = ViewBindings.findChildViewById(rootView, id);
      if (homeModalControlMSng == null) {
        break missingId;
      }
      id = R.id.home_modal_find_store;
      Button homeModalFindStore = ViewBindings.findChildViewById(rootView, id);
      if (homeModalFindStore == null) {
        break missingId;
      }
      id = R.id.home_modal_sng_group;
      Group homeModalSngGroup = ViewBindings.findChildViewById(rootView, id);
      if (homeModalSngGroup == null) {
        break missingId;
      }
      id = R.id.home_modal_store_name;
      TextView homeModalStoreName = ViewBindings.findChildViewById(rootView, id);
      if (homeModalStoreName == null) {
        break missingId;
      }
      id = R.id.home_title;
      TextView homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }
      id = R.id.web_view;
      // The WebView is looked up last, so its absence is reported only when every other view
      // exists.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      // rootView is passed twice, once as the root and once as fragmentHome; a root of any other
      // type throws ClassCastException here.
      return new FragmentHomeBinding((FrameLayout) rootView, (FrameLayout) rootView, homeActions, homeModal, homeModalChangeStore, homeModalChangeStoreGroup, homeModalControlMSng, homeModalFindStore, homeModalSngGroup, homeModalStoreName, homeTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, in the form package:id/home_title, so the
    // missing view can be found in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
