/*
 * Pager adapter that shows product assets as one inflated image page each. setAssets fills the
 * list and falls back to a single placeholder asset when given null or an empty list. In looping
 * mode it pads the list with a copy of the last item in front and a copy of the first at the end.
 * instantiateItem inflates a page, binds its holder, routes clicks through dispatchItemClick and
 * loads the image at the size from setImageSize. Looping, zoom and size are read only when assets
 * are set or pages are built, so set them first.
 */
package com.velnerix.bbm.app.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerix.bbm.R;
import com.velnerix.bbm.R2;
import com.velnerix.bbm.app.domain.model.ProductAsset;
import com.velnerix.bbm.app.net.image.ImageLoader;
import com.velnerix.bbm.app.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;
import uk.co.senab.photoview.PhotoView;

public class ProductGalleryAdapter extends PagerAdapter {
    private final List<ProductAsset> assets = new ArrayList<>();

    private final ImageLoader imageLoader;
    private final int defaultCount = 1;
    private OnItemClickListener itemClickListener;
    private int imageWidth = 0;
    private int imageHeight = 0;
    private boolean zoomable = false;
    private boolean looping = false;

    public ProductGalleryAdapter(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setImageSize(int width, int height) {
        this.imageWidth = width;
        this.imageHeight = height;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setAssets(List<ProductAsset> assets) {
        this.assets.clear();
        if (assets != null && assets.size() > 0) {
            this.assets.addAll(assets);
        } else {
            addPlaceholderAsset();
        }

        // With [A,B,C], inserting the last item at 0 gives [C,A,B,C], then appending index 1 (A)
        // gives [C,A,B,C,A]. A lone placeholder P becomes [P,P,P].
        if (looping) {
            this.assets.add(0, this.assets.get(this.assets.size() - 1));
            this.assets.add(this.assets.get(1));
        }

        notifyDataSetChanged();
    }

    private void addPlaceholderAsset() {
        assets.add(new ProductAsset("", "", "", ProductAsset.AssetType.PrimaryImage));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return assets.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final ProductAsset asset = assets.get(position);

        View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.product_assets_gallery_item,
                container, false);
        final ItemViewHolder viewHolder = new ItemViewHolder(itemView);

        // The lambda captures this page's asset and position, so a click reports the values from
        // when the page was built.
        viewHolder.image.setOnClickListener(view -> {
            com.b.a.c.a_2.a(view);
            // The try/finally makes sure the second call after dispatch runs even if the listener
            // throws.
            try {
                dispatchItemClick(asset, position, view);
            } finally {
                com.b.a.c.a_2.a();
            }
        });

        loadImage(asset.getUrl(), viewHolder.image);
        container.addView(itemView);
        // The item view is also the page key: isViewFromObject compares by equality, and
        // destroyItem casts it back to a View to remove it.
        return itemView;
    }

    private void dispatchItemClick(ProductAsset asset, int position, View view) {
        if (itemClickListener != null) {
            if (looping) {
                // Maps back to the unpadded index. In [C,A,B,C,A], position 1 gives 0, and the
                // end copies map to the items they copy, 2 and 0.
                int count = assets.size() - 2;
                int index = position - 1;
                if (index < 0) {
                    index = count - 1;
                } else if (index >= count) {
                    index = 0;
                }
                itemClickListener.onItemClick(asset, index);
            } else {
                itemClickListener.onItemClick(asset, position);
            }
        }
    }

    private void loadImage(String url, ImageView imageView) {

        // Both sizes default to 0, so unless setImageSize was called with non-zero values, every
        // page shows the error drawable and nothing is fetched.
        if (imageHeight == 0 ||
                imageWidth == 0) {
            Timber.w("A gallery display image should not have the height or width equal to zero");

            imageView.setImageResource(R.drawable.ic_image_error);
        } else {

            // With no image loader, the view is left without an image.
            if (imageLoader != null) {
                imageLoader.load(IntentUtils.replaceSizePlaceholders(
                        imageView.getContext(), imageWidth, imageHeight, url),
                        R.drawable.ic_image_loading,
                        R.drawable.ic_image_error, imageView);
            }
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    public interface OnItemClickListener {
        void onItemClick(ProductAsset asset, int position);
    }

    /**
     * Inner class so it can read the adapter's zoomable flag. The flag is applied only when a
     * holder is built, so later changes affect only new pages.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.image) PhotoView image;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            image.setZoomable(zoomable);
        }
    }
}
