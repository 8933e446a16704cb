/*
 * Lists ProductReview items in a RecyclerView. setItems swaps in a whole new list and redraws, and
 * onCreateViewHolder inflates the review row and gives each ReviewViewHolder the shared
 * ImageLoader, DateFormatter and ExpandableProvider. onBindViewHolder then hands the review at
 * that position to the holder's bind.
 */
package bbm.browse.product.details.review.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.search.AppointmentLayoutIds;

import bbm.browse.product.details.view.Expandable;

import com.velnerix.bbm.app.utils.DateFormatter;
import com.velnerix.bbm.product.details.review.model.ProductReview;

import com.velnerix.bbm.app.net.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ReviewAdapter extends ReviewAdapterBase {
    private final ImageLoader imageLoaderContext;
    private final Expandable.ExpandableProvider expandableProvider;
    /**
     * Starts empty, so getItemCount is 0 until setItems runs; setItems must not pass null, or
     * getItemCount throws.
     */
    private List<ProductReview> items = new ArrayList<>();
    private final DateFormatter dateFormatter;

    ReviewAdapter(final ImageLoader imageLoaderContext, final DateFormatter dateFormatter, final Expandable.ExpandableProvider expandableProvider) {
        this.imageLoaderContext = imageLoaderContext;
        this.dateFormatter = dateFormatter;
        this.expandableProvider = expandableProvider;
    }

    @Override
    public void setItems(List<ProductReview> items) {
        this.items = items;
        // Rebinds every visible row; no per-item change is computed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ReviewViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        final View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(AppointmentLayoutIds.REVIEW_ITEM, viewGroup, false);
        return new ReviewViewHolder(imageLoaderContext, dateFormatter, expandableProvider, itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        ((ReviewViewHolder) viewHolder).bind(items.get(position));
    }
}
