/*
 * Shows a list of products as carousel cards and gives every card the height of the tallest one.
 * setProducts replaces the list, resets the shared measuring state and asks for a full rebind. The
 * first holder bound after that binds each product into its own item view in turn, measures it and
 * keeps the largest height. Every bind then loads the image, sets the click listener and product
 * info, and applies that height. maxItemHeight and needsMeasure belong to the adapter, so one
 * measuring pass serves all holders.
 */
package bbm.browse.product.details.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import bbm.browse.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerix.bbm.app.domain.model.Product;
import com.velnerix.bbm.app.net.image.ImageLoader;
import com.velnerix.bbm.app.utils.IntentUtils;
import energylabel.EnergyLabelNavigator;
import com.velnerix.bbm.product.details.view.ProductInfoAdapter;
import com.velnerix.bbm.product.details.view.ProductInfoMapper;

import java.util.ArrayList;
import java.util.List;

public class CarouselAdapterImpl extends ProductListAdapter {

    private final ImageLoader imageLoader;
    private final ProductClickListenerFactory clickListenerFactory;
    private final ProductInfoAdapter productInfoAdapter;
    private final EnergyLabelNavigator productNavigator;
    /**
     * addAll copies the elements, so later changes to the caller's list do not reach this adapter.
     */
    private final List<Product> products = new ArrayList<>();

    /**
     * Tallest measured item height in pixels, 0 until the first bind. setProducts resets it and
     * sets needsMeasure back to true, so the next bind measures the new list.
     */
    private int maxItemHeight = 0;
    /**
     * Read and cleared by ItemViewHolder.bind, and set again only by setProducts.
     */
    boolean needsMeasure = true;

    public CarouselAdapterImpl(ImageLoader imageLoader, ProductClickListenerFactory clickListenerFactory, ProductInfoAdapter productInfoAdapter, EnergyLabelNavigator productNavigator) {

        this.imageLoader = imageLoader;
        this.clickListenerFactory = clickListenerFactory;
        this.productInfoAdapter = productInfoAdapter;
        this.productNavigator = productNavigator;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because the parent is passed with attachToRoot false, the inflated view gets layout
        // params from the parent, which applyCarouselHeight relies on.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_carousel, parent, false), clickListenerFactory, imageLoader, productInfoAdapter);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // This cast holds because onCreateViewHolder creates only ItemViewHolder instances.
        itemViewHolder.bind(products.get(position));
    }

    @Override
    public void setProducts(List<Product> newProducts) {
        // If newProducts is null, addAll throws after clear has already emptied the list.
        products.clear();
        products.addAll(newProducts);
        // The height starts again from 0, so a new list of shorter cards is not held at the old,
        // larger height.
        maxItemHeight = 0;
        needsMeasure = true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.carousel_item) View carouselItem;
        @BindView(R.id.product_image) ImageView imageView;

        private final ProductClickListenerFactory clickListenerFactory;
        private final ImageLoader imageLoader;
        private final ProductInfoAdapter productInfoAdapter;

        public ItemViewHolder(View itemView,
                              ProductClickListenerFactory clickListenerFactory,
                              ImageLoader imageLoader,
                              ProductInfoAdapter productInfoAdapter) {
            super(itemView);
            this.clickListenerFactory = clickListenerFactory;
            this.imageLoader = imageLoader;
            this.productInfoAdapter = productInfoAdapter;

            ButterKnife.bind(this, itemView);
        }

        public void bind(Product product) {
            carouselItem.setOnClickListener(clickListenerFactory.createClickListener(product));

            // A single pixel size fills both the width and the height placeholders in the image
            // URL.
            int desiredImageSize = itemView.getResources().getDimensionPixelSize(R.dimen.carousel_image_size);
            imageLoader.load(
                    IntentUtils.replaceSizePlaceholders(itemView.getContext(), desiredImageSize, desiredImageSize, product.getPrimaryImage()),
                    R.drawable.ic_image_loading,
                    R.drawable.ic_image_error,
                    imageView);

            // we need to measure all product item views so we can find the longest one to set all item's height
            if (needsMeasure) {
                // Example: if the products measure 120, 180 and 150 px, maxItemHeight ends at 180
                // and every card is set to 180.
                for (Product p : products) {
                    // Each product is bound into this holder's real view, so the measured height
                    // reflects that product's actual content.
                    productInfoAdapter.bindWithChevron(itemView, ProductInfoMapper.toProductInfo(p), productNavigator);
                    // Because MeasureSpec.UNSPECIFIED is mode 0, this spec puts no limit on the
                    // view, and the measured height is its natural height.
                    itemView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    if (itemView.getMeasuredHeight() > maxItemHeight) {
                        maxItemHeight = itemView.getMeasuredHeight();
                    }
                }
                // Only the first bind after setProducts pays for the loop, and later binds reuse
                // maxItemHeight.
                needsMeasure = false;
            }

            // The measuring loop leaves the last product's data in the view, so this position's
            // product has to be bound again.
            productInfoAdapter.bindWithChevron(itemView, ProductInfoMapper.toProductInfo(product), productNavigator);
            applyCarouselHeight();
        }

        private void applyCarouselHeight() {
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // Without layout params there is nothing to resize, and the item keeps whatever height
            // it has.
            if (layoutParams != null) {
                layoutParams.height = maxItemHeight;
                itemView.setLayoutParams(layoutParams);
            }
        }
    }
}
