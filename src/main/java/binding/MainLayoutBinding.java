/*
 * View binding for the main screen layout: a navigation view, error and success banners, content
 * and overlay FrameLayouts, an included search toolbar and a tab navigation container, all inside
 * a ConstraintLayout root. inflate builds R.layout.main_layout and passes its root to bind, which
 * resolves each child in turn, wraps the toolbar include in its own SearchToolbarBinding, and
 * throws on the first child it cannot find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnerix.bbm.R;

import bbm.browse.view.ErrorBannerView;
import bbm.browse.view.SuccessBannerView;

import com.velnerix.bbm.app.navigation.TabNavigationViewContainer;
import com.velnerix.bbm.app.view.navigationview.LinearLayoutNavigationView;

public final class MainLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayoutNavigationView navigationView;

  public final ErrorBannerView errorBanner;

  public final SuccessBannerView successBanner;

  public final FrameLayout contentContainer;

  public final FrameLayout overlayContainer;

  public final ConstraintLayout rootLayout;

  public final SearchToolbarBinding toolbarBinding;

  public final TabNavigationViewContainer tabContainer;

  private MainLayoutBinding(ConstraintLayout rootView,
      LinearLayoutNavigationView navigationView, ErrorBannerView errorBanner,
      SuccessBannerView successBanner, FrameLayout contentContainer,
      FrameLayout overlayContainer, ConstraintLayout rootLayout,
      SearchToolbarBinding toolbarBinding,
      TabNavigationViewContainer tabContainer) {
    this.rootView = rootView;
    this.navigationView = navigationView;
    this.errorBanner = errorBanner;
    this.successBanner = successBanner;
    this.contentContainer = contentContainer;
    this.overlayContainer = overlayContainer;
    this.rootLayout = rootLayout;
    this.toolbarBinding = toolbarBinding;
    this.tabContainer = tabContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root is inflated without a parent to derive layout params from
   * and is never attached.
   */
  public static MainLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root for that parent while this
    // method decides on attaching; a true flag with a null parent ends in a NullPointerException
    // from addView.
    View root = inflater.inflate(R.layout.main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainLayoutBinding bind(View rootView) {
    // id holds the view being looked up, so a failure names the missing one.
    int id;
    missingId: {
      id = R.id.navigationView;
      LinearLayoutNavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.errorBanner;
      ErrorBannerView errorBanner = ViewBindings.findChildViewById(rootView, id);
      if (errorBanner == null) {
        break missingId;
      }

      id = R.id.successBanner;
      SuccessBannerView successBanner = ViewBindings.findChildViewById(rootView, id);
      if (successBanner == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.overlayContainer;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      // rootLayout is the root itself, cast here before the toolbar is looked up, so a root of
      // another class throws ClassCastException at this point, after the first five lookups have
      // passed.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      // The include is found by R.id.toolbar as a plain View; only its presence is checked before
      // it is bound.
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      // A view missing inside the toolbar layout makes SearchToolbarBinding.bind throw with that
      // inner id, not R.id.toolbar.
      SearchToolbarBinding binding_toolbarBinding = SearchToolbarBinding.bind(toolbarBinding);

      // This lookup comes after the toolbar is bound, so a fault inside the toolbar is reported
      // before a missing tabContainer would be.
      id = R.id.tabContainer;
      TabNavigationViewContainer tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      return new MainLayoutBinding((ConstraintLayout) rootView, navigationView, errorBanner,
          successBanner, contentContainer, overlayContainer, rootLayout, binding_toolbarBinding,
          tabContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
