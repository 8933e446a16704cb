/*
 * Assigns the holder's required text view by id. unbind() nulls it again.
 */
package com.velnerix.bbm.categories.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerix.bbm.categories.R;

public class CategoryListHeaderViewHolder_ViewBinding implements Unbinder {
  private CategoryListHeaderViewHolder target;

  public CategoryListHeaderViewHolder_ViewBinding(CategoryListHeaderViewHolder target,
      View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryListHeaderViewHolder target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
