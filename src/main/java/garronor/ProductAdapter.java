/*
 * Shows one row per ProductTechSpec from a list the adapter owns. setItems copies the given specs
 * in and redraws every row. Each holder looks up its name and value views once, then fills them in
 * bind. The row count follows the internal list, not the caller's list.
 */
package garronor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velnerix.bbm.R;
import com.velnerix.bbm.app.domain.model.ProductTechSpec;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists tech specs as name and value rows (layout item_tech_spec).
 */
public class ProductAdapter extends ProductAdapterContract {

    /**
     * getItems hands out this live list; editing it directly leaves the rows stale until
     * notifyDataSetChanged runs.
     */
    private final List<ProductTechSpec> items = new ArrayList<>();

    @Inject
    public ProductAdapter() {
    }

    @Override
    public List<ProductTechSpec> getItems() {
        return items;
    }

    @Override
    public void setItems(List<ProductTechSpec> items) {
        // Because clear runs first, later changes to the caller's list do not reach the adapter.
        // Passing the result of getItems back in would leave the adapter empty.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TechSpecViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tech_spec, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TechSpecViewHolder) holder).bind(items.get(position));
    }

    static final class TechSpecViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView value;

        TechSpecViewHolder(View itemView) {
            super(itemView);
            // If item_tech_spec lacks these ids, the fields stay null and the failure shows up
            // only later, in bind.
            name = itemView.findViewById(R.id.techSpecName);
            value = itemView.findViewById(R.id.techSpecValue);
        }

        void bind(ProductTechSpec spec) {
            name.setText(spec.getName());
            value.setText(spec.getValue());
        }
    }
}
