/*
 * Linear layout that shows one product's image and info. bind must run before setProduct. bind
 * reads the square image size, stores the loader and info adapter, and inflates and binds the
 * layout, so productImage and imageLoader stay null until then. setProduct stores the product,
 * loads its primary image at that size with loading and error drawables, and has the info adapter
 * bind the mapped product info.
 */
package com.velnerix.bbm.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerix.bbm.R;
import com.velnerix.bbm.R2;
import com.velnerix.bbm.app.domain.model.Product;
import com.velnerix.bbm.app.net.image.ImageLoader;
import com.velnerix.bbm.app.utils.IntentUtils;
import com.velnerix.bbm.product.details.view.ProductInfoAdapter;
import com.velnerix.bbm.product.details.view.ProductInfoMapper;

public class ProductWidgetView extends LinearLayout {

    @BindView(R2.id.product_image) ImageView productImage;

    private Product product;
    private ImageLoader imageLoader;
    private ProductInfoAdapter productInfoAdapter;
    private int imageSizePx;

    public ProductWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The constructor inflates nothing, so the layout's children exist only after this call.
     */
    public void bind(ImageLoader imageLoader, ProductInfoAdapter productInfoAdapter) {
        imageSizePx = getResources().getDimensionPixelSize(R.dimen.product_widget_image_size);
        this.imageLoader = imageLoader;
        this.productInfoAdapter = productInfoAdapter;

        inflate(getContext(), R.layout.product_widget_view, this);
        ButterKnife.bind(this);
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;

        imageLoader.load(IntentUtils.replaceSizePlaceholders(getContext(), imageSizePx, imageSizePx,
                        product.getPrimaryImage()), R.drawable.ic_image_loading, R.drawable.ic_image_error,
                productImage);
        // Passes the hierarchy's root view to the adapter, not this widget.
        this.productInfoAdapter.bind(getRootView(), ProductInfoMapper.map(this.product));
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public ProductInfoAdapter getProductInfoAdapter() {
        return productInfoAdapter;
    }
}
