package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A base class that tells us whether an item can be expanded.
 */
public abstract class ItemViewHolder extends RecyclerView.OnScrollListener {
  /**
   * Every subclass must answer this, because there is no default behaviour.
   */
  public abstract boolean isExpandable();
}
