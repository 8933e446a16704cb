/*
 * Connects a BaseCheckoutActivity to its layout. The constructor looks up each bound view by id in
 * the source view, checks its class, stores it in the activity's field and attaches the error
 * button's click handler. A missing view or a view of the wrong class makes the lookup throw, with
 * the field named in the message. unbind reverses all of this exactly once.
 */
package bbm.checkout.web.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.Toolbar;

import bbm.checkout.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BaseCheckoutActivity_ViewBinding implements Unbinder {
  private BaseCheckoutActivity target;

  /**
   * Kept separately so unbind can still detach the click listener after the activity's errorButton
   * field is cleared.
   */
  private View errorButtonView;

  public BaseCheckoutActivity_ViewBinding(BaseCheckoutActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.checkout_web_view, "field 'webView'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.checkout_view_switch, "field 'viewSwitcher'", ViewSwitcher.class);
    target.errorTitle = Utils.findRequiredViewAsType(source, R.id.base_error_title, "field 'errorTitle'", TextView.class);
    target.errorSubTitle = Utils.findRequiredViewAsType(source, R.id.base_error_subtitle, "field 'errorSubTitle'", TextView.class);
    // Looked up without a type first because the same view backs both the field and the click
    // binding; castView then checks that it is a Button.
    View view = Utils.findRequiredView(source, R.id.base_error_button, "field 'errorButton' and method 'onRetryClicked'");
    target.errorButton = Utils.castView(view, R.id.base_error_button, "field 'errorButton'", Button.class);
    errorButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one already handled, so a
    // quick double tap calls onRetryClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClicked();
      }
    });
    target.loadingSpinner = Utils.findRequiredView(source, R.id.checkout_loading_spinner, "field 'loadingSpinner'");
  }

  @Override
  public void unbind() {
    BaseCheckoutActivity target = this.target;
    // Because target is set to null on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.toolbar = null;
    target.viewSwitcher = null;
    target.errorTitle = null;
    target.errorSubTitle = null;
    target.errorButton = null;
    target.loadingSpinner = null;

    errorButtonView.setOnClickListener(null);
    errorButtonView = null;
  }
}
