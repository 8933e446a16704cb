/*
 * RecyclerView adapter base; subclasses must take new facet data through setFacets.
 */
package bbm.filtering.meldatro.view;

import androidx.recyclerview.widget.RecyclerView;

import app.facet.items.MeldaTroItem;

public abstract class MeldaTroAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public abstract void setFacets(MeldaTroItem meldaTroItem);
}
