/*
 * Connects the two child view fields of a BasketNavigationItemView to views found in a given root,
 * and clears them again on unbind.
 */
package bbm.browse.browse.view.navigationview;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import bbm.browse.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BasketNavigationItemView_ViewBinding implements Unbinder {
  private BasketNavigationItemView target;

  public BasketNavigationItemView_ViewBinding(BasketNavigationItemView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type. The
    // quoted field name goes into that error message.
    target.basketCountTextView = Utils.findRequiredViewAsType(source, R.id.basket_icon_count_txt, "field 'basketCountTextView'", TextView.class);
    target.basketIconImageView = Utils.findRequiredViewAsType(source, R.id.basket_icon_img, "field 'basketIconImageView'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    BasketNavigationItemView target = this.target;
    // Clearing target first makes unbind a one-shot call: a second call throws instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.basketCountTextView = null;
    target.basketIconImageView = null;
  }
}
