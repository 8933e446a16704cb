/*
 * Binds products into carousel items that all share one height. On the very first bind, a single
 * holder lays out every product in turn, measures each one unconstrained and keeps the tallest.
 * Every bind then sets the item's layout height to that value. Holders get the adapter's
 * ImageLoader, click handler and ProductInfoAdapter, while the EnergyLabelNavigator is read from
 * the enclosing adapter. setItems replaces the whole list and redraws every item.
 */
package bbm.browse.product.details.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.search.AnalyticsConstants;
import app.analytics.search.AppointmentLayoutIds;
import app.analytics.search.DimenResources;

import binding.ProductItemBinding;

import com.velnerix.bbm.app.domain.model.Product;
import com.velnerix.bbm.app.utils.IntentUtils;

import energylabel.EnergyLabelNavigator;

import com.velnerix.bbm.app.net.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import product.info.ProductInfoAdapter;
import product.info.ProductInfoParameters;

public class ProductCarouselAdapter extends ListAdapter2 {
    private final ImageLoader contextProvider;
    private final ProductClickHandler clickHandlerFactory;
    private final ProductInfoAdapter imageProvider;
    private final EnergyLabelNavigator analyticsTracker;
    private final List<Product> items = new ArrayList<>();
    /**
     * Shared by all holders and set on every bound item; it stays 0 until the first bind has
     * measured the items.
     */
    private int itemHeight = 0;
    /**
     * Neither firstBind nor itemHeight is reset by setItems, so the height comes from the list
     * present at the first bind.
     */
    boolean firstBind = true;

    public ProductCarouselAdapter(ImageLoader contextProvider, ProductClickHandler clickHandlerFactory, ProductInfoAdapter imageProvider, EnergyLabelNavigator analyticsTracker) {
        this.contextProvider = contextProvider;
        this.clickHandlerFactory = clickHandlerFactory;
        this.imageProvider = imageProvider;
        this.analyticsTracker = analyticsTracker;
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {
        ProductItemBinding binding;
        private final ProductClickHandler clickHandler;
        private final ImageLoader imageProvider;
        private final ProductInfoAdapter analyticsTracker;

        public ProductViewHolder(View view, ProductClickHandler clickHandler, ImageLoader imageProvider, ProductInfoAdapter analyticsTracker) {
            super(view);
            this.clickHandler = clickHandler;
            this.imageProvider = imageProvider;
            this.analyticsTracker = analyticsTracker;

            binding = ProductItemBinding.bind(view);
        }

        private void adjustItemHeight() {
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = itemHeight;
                itemView.setLayoutParams(layoutParams);
            }
        }

        public void bind(Product product) {
            View.OnClickListener clickListener = clickHandler.createClickListener(product);
            binding.getRoot().setOnClickListener(clickListener);

            // One pixel size is used for both width and height when filling the size placeholders
            // of the image URL.
            final int dimen = itemView.getResources().getDimensionPixelSize(DimenResources.productImageSize);
            imageProvider.load(IntentUtils.replaceSizePlaceholders(itemView.getContext(), dimen, dimen, product.getPrimaryImage()),
                    AnalyticsConstants.INSTANCE.getImagePlaceholder(), AnalyticsConstants.INSTANCE.getImageError(),
                    binding.iconImage);

            if (firstBind) {
                // Example: items measuring 180, 240 and 210 px leave itemHeight at 240, so every
                // item is laid out 240 px tall.
                for (Product p: items) {
                    analyticsTracker.bindWithNavigator(itemView, ProductInfoParameters.create(p), ProductCarouselAdapter.this.analyticsTracker);
                    // measure(0, 0) passes UNSPECIFIED specs in both directions, which gives each
                    // product's natural size.
                    itemView.measure(0, 0);

                    // adjust height for carousel
                    if (itemView.getMeasuredHeight() > itemHeight) {
                        itemHeight = itemView.getMeasuredHeight();
                    }
                }
                firstBind = false;
            }
            // This rebind is needed because the measuring loop leaves this view showing the last
            // product in the list, not the one at this position.
            analyticsTracker.bindWithNavigator(itemView, ProductInfoParameters.create(product), ProductCarouselAdapter.this.analyticsTracker);
            // adjustItemHeight skips views that have no layout params yet.
            adjustItemHeight();
        }
    }


    @Override
    public List getItems() {
        return this.items;
    }

    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void setItems(List items) {
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ProductViewHolder)holder).bind(items.get(position));
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = AppointmentLayoutIds.productItemLayout;
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // The holder's parameters put the ImageLoader before the ProductInfoAdapter, the reverse
        // of the adapter's own constructor order.
        return new ProductViewHolder(view, clickHandlerFactory, contextProvider, imageProvider);
    }

}
