/*
 * Binds ErrorBannerView's message TextView from the inflated views and clears it again on unbind.
 */
package bbm.browse.view;

import android.view.View;
import android.widget.TextView;

import com.velnerix.bbm.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ErrorBannerView_ViewBinding implements Unbinder {
  private ErrorBannerView target;

  public ErrorBannerView_ViewBinding(ErrorBannerView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from source or the
    // view is not a TextView.
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.error_banner_message, "field 'errorMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    ErrorBannerView target = this.target;
    // A second unbind throws because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorMessage = null;
  }
}
