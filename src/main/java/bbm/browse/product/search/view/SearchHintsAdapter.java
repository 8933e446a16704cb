/*
 * Displays a list of hint strings, one row per string, and reports taps on a row to a single
 * listener. setHints replaces the whole list and redraws every row, while bindHint sets each row's
 * text and click handler as it is bound.
 */
package bbm.browse.product.search.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bbm.browse.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class SearchHintsAdapter extends RecyclerView.Adapter {

    private OnHintClickListener listener;
    /**
     * Owned list: setHints copies into it, so later changes to the caller's list are not seen.
     */
    private List<String> hints = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because createHolder only builds DataViewHolder.
        bindHint((DataViewHolder) holder, position);
    }

    public void setListener(OnHintClickListener listener) {
        this.listener = listener;
    }

    public void setHints(List<String> hints) {
        this.hints.clear();
        this.hints.addAll(hints);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return hints.size();
    }

    public void bindHint(final DataViewHolder holder, int position) {
        final String hint = hints.get(position);
        holder.termTextView.setText(hint);
        // The click is reported to the instrumentation before and after the listener runs.
        holder.itemView.setOnClickListener(view -> {
            com.b.a.c.a_2.a(view);
            try {
                dispatchHintClick(hint, view);
            } finally {
                com.b.a.c.a_2.a();
            }
        });
    }

    private void dispatchHintClick(String hint, View view) {
        // Taps before setListener is called are ignored.
        if (listener != null) {
            listener.onHintClicked(hint);
        }
    }

    public SearchHintsAdapter.DataViewHolder createHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // so layout parameters come from it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_hint, parent, false);
        return new SearchHintsAdapter.DataViewHolder(itemView);
    }

    /**
     * Inner rather than static, so each holder keeps a reference to its adapter.
     */
    public class DataViewHolder extends RecyclerView.ViewHolder {
        @BindView (R.id.hintTextView)
        TextView termTextView;

        public DataViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnHintClickListener {

        void onHintClicked(String query);

    }
}
