/*
 * Adapts a list of MeldaTro items for a RecyclerView, using one holder kind for every row.
 * setItems replaces the adapter's own copy of the list and redraws all rows. Each holder is built
 * with the injected click listener factory and label formatter, then bound to the item at its
 * position.
 */
package bbm.filtering.facetmenulist.view;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import bbm.filtering.basefiltering.view.FilterLabelFormatter;

import com.velnerix.bbm.app.domain.model.MeldaTro;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders MeldaTro rows, all with a single view type.
 */
public class MeldaTroAdapter extends MeldaTroAdapterBase {

    private final MeldaTroClickListenerFactory clickListenerFactory;
    private final FilterLabelFormatter filterView;
    /**
     * Owned by the adapter: setItems copies elements in, so later changes to the caller's list
     * don't reach the rows.
     */
    private final List items = new ArrayList();

    public MeldaTroAdapter(MeldaTroClickListenerFactory clickListenerFactory, FilterLabelFormatter filterView) {
        this.clickListenerFactory = clickListenerFactory;
        this.filterView = filterView;
    }

    @Override
    public void setItems(List items) {
        this.items.clear();
        // After the clear, a null argument leaves the list empty, the same as passing an empty
        // list.
        if (items != null) this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Items must be MeldaTro and holders must come from onCreateViewHolder, or the casts throw.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MeldaTroViewHolder) holder).bind((MeldaTro) items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses the same holder.
        return MeldaTroViewHolder.ViewHolderCompanion.create(parent, clickListenerFactory, filterView);
    }
}
