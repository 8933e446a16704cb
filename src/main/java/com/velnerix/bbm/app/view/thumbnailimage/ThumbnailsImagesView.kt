/*
 * Compound view that inflates a gallery ViewPager and a vertical thumbnail RecyclerView and links
 * them both ways. Pager page changes flow through CycledGalleryListener, which selects and scrolls
 * thumbnails and, at the copy pages, calls back scrollPagerTo. Thumbnail clicks call
 * onThumbnailClicked, which moves the pager. bindAdapters must run before updateThumbnails or any
 * callback, since these read the lateinit adapters and listener.
 */
package com.velnerix.bbm.app.view.thumbnailimage

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.velnerix.bbm.AppResources
import com.velnerix.bbm.app.domain.model.ProductAsset
import com.velnerix.bbm.app.view.ProductGalleryAdapter
import com.velnerix.bbm.app.view.thumbnailimage.CycledGalleryListener.CycledGalleryViewPagerCallback
import com.velnerix.bbm.app.view.thumbnailimage.ThumbnailImageAdapter.ThumbnailClickCallback

class ThumbnailsImagesView
@JvmOverloads
constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), CycledGalleryViewPagerCallback, ThumbnailClickCallback {

    private var smoothScroller = ThumbnailSmoothScroller(context)
    // Thumbnail i maps to pager page i + 1 because page 0 holds a copy of the last page; thumbnail
    // 0 opens page 1.
    private val pageOffset = 1
    private lateinit var sideScrollThumbnailImageAdapter: ThumbnailImageAdapter
    private lateinit var productGalleryAdapter: ProductGalleryAdapter
    private lateinit var cycledGalleryListener: CycledGalleryListener

    init {
        inflate(context, AppResources.Layout.item_thumbnail_images_view, this)
    }

    fun bindAdapters(galleryAdapter: ProductGalleryAdapter, sideThumbnailImageAdapter: ThumbnailImageAdapter) {
        this.productGalleryAdapter = galleryAdapter
        this.sideScrollThumbnailImageAdapter = sideThumbnailImageAdapter

        // LinearLayoutManager defaults to vertical, which matches the vertical snap preference of
        // ThumbnailSmoothScroller.
        findViewById<RecyclerView>(AppResources.Id.sideScrollThumbnailsRecyclerViewImage)!!.layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(AppResources.Id.sideScrollThumbnailsRecyclerViewImage)!!.adapter = this.sideScrollThumbnailImageAdapter
        findViewById<ViewPager>(AppResources.Id.galleryViewPagerWithSideScrollThumbnail)!!.adapter = this.productGalleryAdapter

        // Must follow both adapter assignments, because the listener is built from them; it is
        // attached to the pager only once fully wired.
        setupCycledListener()
        findViewById<ViewPager>(AppResources.Id.galleryViewPagerWithSideScrollThumbnail)!!.addOnPageChangeListener(cycledGalleryListener)
    }

    fun updateThumbnails(width: Int, height: Int, assets: List<ProductAsset>?) {
        // Size and callback are set before setAssets because setAssets rebinds the rows, and
        // binding reads both.
        sideScrollThumbnailImageAdapter.setImageSize(width, height)
        sideScrollThumbnailImageAdapter.callback = this
        sideScrollThumbnailImageAdapter.setAssets(assets)
    }

    fun resetToFirstPage() {
        // Page 1 is the first real page; when the page changes, the listener also updates the
        // thumbnails.
        findViewById<ViewPager>(AppResources.Id.galleryViewPagerWithSideScrollThumbnail)!!.currentItem = 1
    }

    override fun onThumbnailClicked(position: Int) {
        findViewById<ViewPager>(AppResources.Id.galleryViewPagerWithSideScrollThumbnail)!!.setCurrentItem(position + pageOffset, true)
    }

    override fun scrollPagerTo(position: Int, animate: Boolean) {
        // The listener calls this with animate false to move from a copy page to its real twin
        // without visible motion.
        findViewById<ViewPager>(AppResources.Id.galleryViewPagerWithSideScrollThumbnail)!!.setCurrentItem(position, animate)
    }

    override fun scrollThumbnailsTo(position: Int) {
        // Each call starts a new scroller instance aimed at the requested position.
        smoothScroller = ThumbnailSmoothScroller(context)
        smoothScroller.targetPosition = position
        // If no layout manager is set, nothing scrolls.
        findViewById<RecyclerView>(AppResources.Id.sideScrollThumbnailsRecyclerViewImage)!!.layoutManager?.startSmoothScroll(smoothScroller)
    }

    private fun setupCycledListener() {
        cycledGalleryListener = CycledGalleryListener(productGalleryAdapter)
        cycledGalleryListener.sideScrollThumbnailsCallback = sideScrollThumbnailImageAdapter
        cycledGalleryListener.cycledGalleryViewPagerCallback = this
    }

    private class ThumbnailSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        // -1 snaps the target item to the start of the list
        override fun getVerticalSnapPreference() = -1
    }
}
