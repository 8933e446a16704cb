/*
 * Backs a ViewPager with one page per product asset. Each page is inflated on demand, shows that
 * asset's image and reports taps to the caller's callback. The page's root view also serves as the
 * key object that PagerAdapter later passes to isViewFromObject and destroyItem.
 */
package productgallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.gallery.binding.PhotoPageBinding
import app.gallery.res.LayoutIds
import com.velnerix.bbm.app.domain.model.ProductAsset
import com.velnerix.bbm.app.net.image.ImageLoader
import com.velnerix.bbm.app.utils.IntentUtils

internal class ProductPagerAdapter(private val imageLoader: ImageLoader,
                                   private val productAssets: List<ProductAsset>,
                                   private val imageWidth: Int,
                                   private val imageHeight: Int,
                                   private val onClickProduct: (ProductAsset) -> Unit) : PagerAdapter() {

    /**
     * The cast holds because instantiateItem only ever returns a View.
     */
    override fun destroyItem(container: ViewGroup, position: Int, targetObject: Any) =
            container.removeView(targetObject as View)

    override fun getCount(): Int = productAssets.size

    /**
     * Inflates with attachToRoot set to false and adds the root by hand, because PagerAdapter
     * expects instantiateItem itself to put the page into the container. The size placeholders in
     * the image URL are filled from imageWidth and imageHeight before the image is loaded.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val productAsset: ProductAsset = productAssets[position]
        val photoPageBinding = PhotoPageBinding.inflate(LayoutInflater.from(container.context), container, false)
        photoPageBinding.photoView.setOnClickListener { onClickProduct(productAsset) }

        imageLoader.load(IntentUtils.replaceSizePlaceholders(photoPageBinding.root.context,
                imageWidth,
                imageHeight,
                productAssets[position].url),
                LayoutIds.productDescription,
                LayoutIds.productPrices,
                photoPageBinding.photoView)

        container.addView(photoPageBinding.root)

        return photoPageBinding.root
    }

    override fun isViewFromObject(view: View, targetObject: Any): Boolean = view == targetObject
}
