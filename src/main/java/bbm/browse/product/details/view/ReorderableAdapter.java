/*
 * Base RecyclerView adapter for a list whose items can be moved: subclasses supply setItems and
 * take a listener that reports each move as from and to positions. getItems returns the live
 * internal list.
 */
package bbm.browse.product.details.view;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ReorderableAdapter<T> extends RecyclerView.Adapter  {
    private final ArrayList<T> items = new ArrayList<>();

    public interface OnItemMoveListener {
        void onItemMoved(int fromPosition, int toPosition);
    }

    public abstract void setListener(OnItemMoveListener listener);

    public final ArrayList<T> getItems() {
        return this.items;
    }

    public abstract void setItems(List<T> items);
}
