/*
 * Binds a hint row's text view to the holder's termTextView field and clears it again in unbind,
 * which throws if called twice.
 */
package bbm.browse.product.search.view;

import android.view.View;
import android.widget.TextView;

import bbm.browse.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchHintsAdapter$DataViewHolder_ViewBinding implements Unbinder {
  private SearchHintsAdapter.DataViewHolder target;

  public SearchHintsAdapter$DataViewHolder_ViewBinding(SearchHintsAdapter.DataViewHolder target,
      View source) {
    this.target = target;

    // Fails when the item layout has no hintTextView.
    target.termTextView = Utils.findRequiredViewAsType(source, R.id.hintTextView, "field 'termTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchHintsAdapter.DataViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.termTextView = null;
  }
}
