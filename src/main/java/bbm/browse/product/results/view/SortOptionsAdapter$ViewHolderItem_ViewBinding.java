/*
 * Butter Knife binding for a sort option row: the constructor fills the container, the check icon
 * and the title from the sortItemContainer, icon and titleTextView ids, requiring each view and
 * checking its type, and unbind drops the target and nulls all three fields.
 */
package bbm.browse.product.results.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bbm.browse.R;

public class SortOptionsAdapter$ViewHolderItem_ViewBinding implements Unbinder {
  private SortOptionsAdapter.ViewHolderItem target;

  public SortOptionsAdapter$ViewHolderItem_ViewBinding(SortOptionsAdapter.ViewHolderItem target,
      View source) {
    this.target = target;

    // The field names differ from the layout ids: container is bound to sortItemContainer and name
    // to titleTextView.
    target.container = Utils.findRequiredViewAsType(source, R.id.sortItemContainer, "field 'container'", LinearLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    SortOptionsAdapter.ViewHolderItem target = this.target;
    // Calling unbind twice throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.icon = null;
    target.name = null;
  }
}
