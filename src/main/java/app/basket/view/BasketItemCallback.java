package app.basket.view;

import androidx.recyclerview.widget.DiffUtil;

import app.list.items.ListItem;

/**
 * Diffs the rows of a {@link BasketViewBase}: a row is the same row when its view type and id match,
 * and unchanged when it equals the old one.
 */
class BasketItemCallback extends DiffUtil.ItemCallback<ListItem> {

    @Override
    public boolean areItemsTheSame(ListItem oldItem, ListItem newItem) {
        return oldItem.getItemViewType() == newItem.getItemViewType()
                && java.util.Objects.equals(oldItem.getId(), newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(ListItem oldItem, ListItem newItem) {
        return oldItem.equals(newItem);
    }
}
