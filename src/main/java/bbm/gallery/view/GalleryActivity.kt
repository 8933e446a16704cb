/*
 * Shows a swipeable gallery of product assets and returns the index of the page that was showing
 * when it closes. onCreate takes the asset list and starting index from the Intent built by
 * createIntent. After recreation, the index comes from saved state instead. It then builds the
 * pager and its circle indicator. The close button, back and asset taps are forwarded to the
 * presenter, while showTitle and close are the DialogView callbacks that act on the screen.
 */
package bbm.gallery.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.gallery.binding.GalleryBinding
import app.gallery.res.DialogView
import app.gallery.res.ProductAssetView
import com.velnerix.bbm.app.base.activity.BaseActivity
import com.velnerix.bbm.app.domain.model.ProductAsset
import com.velnerix.bbm.app.utils.DisplayUtils
import com.velnerix.bbm.app.utils.ExternalIntents
import com.viewpagerindicator.CirclePageIndicator
import com.velnerix.bbm.app.net.image.ImageLoader
import productgallery.ProductPagerAdapter

class GalleryActivity : BaseActivity(), DialogView {

    lateinit var presenter: ProductAssetView

    lateinit var imageLoader: ImageLoader

    lateinit var binding: GalleryBinding

    /**
     * Lazy because the measurement needs the activity as context; it is computed once, the first
     * time setupPager builds the adapter.
     */
    private val screenWidth: Int by lazy { DisplayUtils.getScreenWidth(this) }

    private val screenHeight: Int by lazy { DisplayUtils.getScreenHeight(this) }

    override fun createPresenter(): ProductAssetView = presenter

    override fun showTitle(videoUrl: String) {
        val orderIntent = activityIntentProvider.getOrderIntent(this, videoUrl)
        ExternalIntents.startWithTransition(orderIntent, this)
    }

    /**
     * The result carries the pager's current page, so the caller learns which asset the user ended
     * on rather than the one it opened with.
     */
    override fun close() {
        val data = Intent().apply {
            putExtra(INTENT_EXTRA_SELECTED_PRODUCT_INDEX, binding.viewPager.currentItem)
        }
        setResult(Activity.RESULT_OK, data)
        supportFinishAfterTransition()
    }

    /**
     * Back does not finish the activity itself; it hands off to the presenter, so the index result
     * is set only if close is reached.
     */
    override fun onBackPressed() {
        presenter.onClose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins so a recreated screen keeps its page: a user on page 3 who rotates gets
        // 3 again, not the Intent's starting index.
        val indexOfProductFromIntent = if (savedInstanceState != null) {
            savedInstanceState.getInt(INTENT_EXTRA_SELECTED_PRODUCT_INDEX, 0)
        } else {
            intent.getIntExtra(INTENT_EXTRA_SELECTED_PRODUCT_INDEX, 0)
        }
        // The list is always read from the Intent, even after recreation; a missing extra becomes
        // an empty list.
        val galleryAssetList = intent.getParcelableArrayListExtra<ProductAsset>(INTENT_EXTRA_PRODUCT_ASSETS).orEmpty()
        binding =
            GalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // binding must be assigned first because both setup methods read it.
        setupPager(indexOfProductFromIntent, galleryAssetList)
        setupListeners()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(INTENT_EXTRA_SELECTED_PRODUCT_INDEX, binding.viewPager.currentItem)
        super.onSaveInstanceState(outState)
    }

    private fun requestClose() {
        presenter.onCloseClicked()
    }

    private fun onProductGalleryItemClicked(productAsset: ProductAsset) {
        presenter.showAsset(productAsset)
    }

    private fun setupListeners() {
        binding.fab.setOnClickListener { requestClose() }
    }

    private fun setupPager(selectedProductAssetIndex: Int, productAssets: List<ProductAsset>) {
        // finish() does not return from this method, so the adapter below is still built with the
        // empty list.
        if (productAssets.isEmpty()) finish()
        binding.viewPager.apply {
            adapter =
                ProductPagerAdapter(
                    imageLoader,
                    productAssets,
                    screenWidth,
                    screenHeight,
                    this@GalleryActivity::onProductGalleryItemClicked
                )
            // Posted so the jump happens after the pager has processed its new adapter; false
            // selects the page without a scroll animation.
            post { selectInitialPage(this, selectedProductAssetIndex) }
        }
        binding.pageIndicator.apply {
            setSnap(true)
            setViewPager(binding.viewPager)
            // With one asset the indicator is hidden, since a single dot carries no information.
            visibility = if (productAssets.size > 1) View.VISIBLE else View.GONE
        }
    }

    private fun selectInitialPage(pager: ExceptionCatchingViewPager, index: Int) {
        pager.setCurrentItem(index, false)
    }

    companion object IntentBuilder {
        fun createIntent(
            context: Context,
            productAssets: List<ProductAsset>?,
            selectedIndex: Int
        ): Intent =
            Intent(context, GalleryActivity::class.java)
                .apply {
                    // A null list is sent as an empty ArrayList, which onCreate turns into an
                    // empty gallery.
                    putParcelableArrayListExtra(
                        INTENT_EXTRA_PRODUCT_ASSETS,
                        ArrayList(productAssets.orEmpty())
                    )
                    putExtra(INTENT_EXTRA_SELECTED_PRODUCT_INDEX, selectedIndex)
                    // Brings an existing instance on top of the task back instead of stacking a
                    // new one, clearing any activities above it.
                    flags =
                        Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
    }
}

/**
 * These keys are shared by the builder, onCreate, onSaveInstanceState and the close result, so all
 * four must use the same value.
 */
private const val INTENT_EXTRA_PRODUCT_ASSETS = "INTENT_EXTRA_PRODUCT_ASSETS"

private const val INTENT_EXTRA_SELECTED_PRODUCT_INDEX = "INTENT_EXTRA_SELECTED_PRODUCT_INDEX"
