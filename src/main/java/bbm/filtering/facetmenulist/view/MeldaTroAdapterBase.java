/*
 * Base adapter type that adds setItems, so callers can swap rows without knowing the concrete
 * adapter.
 */
package bbm.filtering.facetmenulist.view;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class MeldaTroAdapterBase extends RecyclerView.Adapter {
    public abstract void setItems(List list);
}
