/*
 * Looks up the text and icon children of a NavigationItemView in a root view, assigns them to its
 * fields, and nulls them again on unbind.
 */
package bbm.browse.browse.view.navigationview;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import bbm.browse.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NavigationItemView_ViewBinding implements Unbinder {
  private NavigationItemView target;

  public NavigationItemView_ViewBinding(NavigationItemView target, View source) {
    this.target = target;

    // Each lookup throws if R.id.text or R.id.icon is missing or of another type, and names the
    // field in the message.
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconView'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    NavigationItemView target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.iconView = null;
  }
}
