/*
 * Shows a ViewPager2 carousel of product assets above a list of miniatures and keeps the two in
 * step. setProductAssets installs both adapters. The carousel list gets a copy of the last asset
 * in front and a copy of the first asset at the end. PageChangeCallback silently jumps from a copy
 * to its real page once scrolling settles, and maps each real page to a miniature index by
 * subtracting one. A miniature tap smooth-scrolls the carousel to that index plus one.
 */
package bbm.browse.product.details.view.thumbnailimage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.VisibleForTesting
import androidx.viewpager2.widget.ViewPager2
import app.productdetails.binding.PagerListBinding
import com.velnerix.bbm.app.domain.model.ProductAsset
import com.velnerix.bbm.extension.setItemAnimationsEnabled
import com.velnerix.bbm.app.net.image.ImageLoader

class ThumbnailsImagesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @VisibleForTesting
    val binding: PagerListBinding =
        PagerListBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Defaults to a no-op, so taps before a listener is set are ignored. The index it receives is
     * the real asset index.
     */
    private var carouselClickListener: (ProductAsset, Int) -> Unit = { _, _ -> }
    private lateinit var productMiniaturesAdapter: MiniatureAdapter

    fun setOnCarouselItemClickListener(listener: (ProductAsset, Int) -> Unit) {
        carouselClickListener = listener
    }

    fun setProductAssets(
        productAssets: List<ProductAsset>,
        imageLoader: ImageLoader,
        carouselWidth: Int,
        carouselHeight: Int,
        minInterlockingListItemWidth: Int,
        minInterlockingListItemHeight: Int,
    ) {
        // The page callback is registered only after the jump to page 1. That jump therefore
        // cannot reach highlightMiniature before bindMiniatures sets the lateinit adapter.
        bindCarousel(productAssets, imageLoader, carouselWidth, carouselHeight)
        bindMiniatures(
            productAssets,
            imageLoader,
            minInterlockingListItemWidth,
            minInterlockingListItemHeight
        )
    }

    private fun bindCarousel(
        productAssets: List<ProductAsset>,
        imageLoader: ImageLoader,
        carouselImageWidth: Int,
        carouselImageHeight: Int,
    ) = with(binding.pager) {
        // These hold the first and last ProductAsset. They are null only for an empty list; in
        // that case no carousel adapter or callback is installed, but the miniatures are still
        // bound.
        val (firstUrl, lastUrl) = productAssets.run { firstOrNull() to lastOrNull() }

        if (listOf(firstUrl, lastUrl).any { it == null }) return@with

        // Pages 0 and size + 1 are copies of the last and the first asset so the carousel can loop
        adapter = CarouselAdapter(
            productAssets = listOf(lastUrl!!) + productAssets + firstUrl!!,
            imageLoader = imageLoader,
            imageWidth = carouselImageWidth,
            imageHeight = carouselImageHeight,
        ) { product: ProductAsset, position: Int ->
            carouselClickListener.invoke(product, position - 1)
        }

        // Page 1 is the first real asset. For assets A, B, C the pager holds C, A, B, C, A and
        // starts on A.
        setCurrentItem(1, false)

        val productAssetListSize = productAssets.size
        registerOnPageChangeCallback(
            createPageChangeCallback(
                viewPager = this,
                productAssetListSize = productAssetListSize
            )
        )
    }

    private fun bindMiniatures(
        productAssets: List<ProductAsset>,
        imageLoader: ImageLoader,
        minInterlockingListItemWidth: Int,
        minInterlockingListItemHeight: Int,
    ) {
        productMiniaturesAdapter = MiniatureAdapter(
            productAssets = productAssets,
            imageLoader = imageLoader,
            imageWidth = minInterlockingListItemWidth,
            imageHeight = minInterlockingListItemHeight,
            onClickItem = ::onMiniatureItemClicked
        )

        with(binding.list) {
            adapter = productMiniaturesAdapter
            setItemAnimationsEnabled(enabled = false)
        }
    }

    private fun createPageChangeCallback(
        viewPager: ViewPager2,
        productAssetListSize: Int
    ): PageChangeCallback = PageChangeCallback(
        productAssetListSize = productAssetListSize,
        view = this,
        pager = viewPager
    )

    private fun onMiniatureItemClicked(position: Int) {
        smoothScrollCarouselTo(position = position)
    }

    private fun smoothScrollCarouselTo(position: Int) {
        // The leading copy shifts real pages by one, so miniature 2 maps to page 3.
        binding.pager.setCurrentItem(position + 1, true)
    }

    private fun highlightMiniature(position: Int) {
        productMiniaturesAdapter.setSelectedPosition(position)
        binding.list.scrollToPosition(position)
    }

    private class PageChangeCallback(
        private val productAssetListSize: Int,
        private val view: ThumbnailsImagesView,
        private val pager: ViewPager2
    ) : ViewPager2.OnPageChangeCallback() {

        override fun onPageScrollStateChanged(state: Int) {
            // Waiting for idle lets the swipe onto a copy finish before the silent switch.
            if (state != ViewPager2.SCROLL_STATE_IDLE) return

            // With three assets, settling on page 0 jumps to page 3 and settling on page 4 jumps
            // to page 1. The value -1 means no jump.
            when (pager.currentItem) {
                0 -> productAssetListSize // => loop from beginning to end
                productAssetListSize + 1 -> 1 // => loop from end to beginning
                else -> -1
            }.takeIf { it != -1 }?.let {
                pager.setCurrentItem(it, false)
            }

        }

        override fun onPageSelected(position: Int) {
            // After the jump off a copy, this runs for the real page and updates the miniature.
            if (position == 0 || position == productAssetListSize + 1) return // skip duplicates
            view.highlightMiniature(position = position - 1) // correct index due duplicates
        }
    }
}
