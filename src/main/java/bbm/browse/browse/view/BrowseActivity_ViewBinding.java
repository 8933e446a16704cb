/*
 * Binds BrowseActivity's view fields to views looked up by id in a source view tree, and clears
 * those fields again on unbind. The constructor resolves seven views. A lookup with an expected
 * class also checks that the view has that type. unbind can succeed only once per binding object,
 * because it drops its reference to the activity.
 */
package bbm.browse.browse.view;

import android.view.View;
import android.view.ViewGroup;

import bbm.browse.AppResources;
import bbm.browse.view.ErrorBannerView;
import bbm.browse.view.SuccessBannerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerix.bbm.app.navigation.TabNavigationViewContainer;
import com.velnerix.bbm.app.view.navigationview.NavigationView;

public class BrowseActivity_ViewBinding implements Unbinder {
  private BrowseActivity target;

  public BrowseActivity_ViewBinding(BrowseActivity target, View source) {
    this.target = target;

    // The Butterknife lookup throws if no view has this id. The quoted text names the field in
    // that error. This field and activityRootView are looked up without a class, so any View type
    // is accepted.
    target.logoImage = Utils.findRequiredView(source, AppResources.IdRes.searchToolbarLogoImageView, "field 'logoImage'");
    // The AsType lookup also throws if the view found is not of the given class, here ViewGroup.
    target.searchHeader = Utils.findRequiredViewAsType(source, AppResources.IdRes.search_header, "field 'searchHeader'", ViewGroup.class);
    target.errorView = Utils.findRequiredViewAsType(source, AppResources.IdRes.browse_error_view, "field 'errorView'", ErrorBannerView.class);
    target.successView = Utils.findRequiredViewAsType(source, AppResources.IdRes.browse_success_view, "field 'successView'", SuccessBannerView.class);
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, AppResources.IdRes.bottom_navigation_bar, "field 'bottomNavigationBar'", NavigationView.class);
    target.tabNavigationViewContainer = Utils.findRequiredViewAsType(source, AppResources.IdRes.tab_navigation_view_container, "field 'tabNavigationViewContainer'", TabNavigationViewContainer.class);
    target.activityRootView = Utils.findRequiredView(source, AppResources.IdRes.root_view, "field 'activityRootView'");
  }

  @Override
  public void unbind() {
    BrowseActivity target = this.target;
    // A second unbind call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity after this call.
    this.target = null;

    // All seven bound fields are set back to null so the activity stops referencing its old views.
    target.logoImage = null;
    target.searchHeader = null;
    target.errorView = null;
    target.successView = null;
    target.bottomNavigationBar = null;
    target.tabNavigationViewContainer = null;
    target.activityRootView = null;
  }
}
