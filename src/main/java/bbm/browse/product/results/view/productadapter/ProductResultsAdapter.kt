/*
 * Feeds a RecyclerView with product rows followed by footer rows at the end of the list. The item
 * count is the product count, plus an error footer when loadMoreFailed is set, plus a promotion
 * footer when load-more is enabled in the account settings and showLoadMore is set.
 * getItemViewType picks each row's layout from those flags, and that layout id is also the
 * resource onCreateViewHolder inflates. setItems appends a page, addItems replaces the whole list,
 * showMessage and showEmptyState turn the last row into the error footer, and clear removes it.
 * Product, retry and promotion clicks are wrapped in ClickTracer enter/exit and forwarded to the
 * injected listeners.
 */
package bbm.browse.product.results.view.productadapter

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickListenerProvider
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.utils.IntentUtils
import com.velnerix.bbm.extension.setVisibleIf
import app.config2.AccountSettings
import connection.ClickTracer
import energylabel.EnergyLabelNavigator
import com.velnerix.bbm.app.net.image.ImageLoader
import product.info.ProductInfoAdapter
import product.info.ProductInfoParameters
import app.analytics.search.AnalyticsConstants
import app.analytics.search.AppointmentLayoutIds
import app.analytics.search.DimenResources
import app.res2.ViewIds
import app.webview.content.WebContentPath

class ProductResultsAdapter(
    private val callBack: ProductAdapter.ProductClickListener,
    private val imageLoader: ImageLoader,
    private val retryLoadMoreProductsFactory: ClickListenerProvider,
    private val productInfoAdapter: ProductInfoAdapter,
    private val chevronNavigator: EnergyLabelNavigator,
    private val promotionClickListener: ProductAdapter.ProductSelectionListener,
    appConfig: AccountSettings
) : ProductAdapter() {
    private val products: MutableList<Product> = mutableListOf()
    /**
     * Read once at construction; a promotion footer can only appear when this is true.
     */
    private val loadMoreEnabled = appConfig.isExpired
    /**
     * Web path handed to every promotion footer holder and passed on when it is clicked.
     */
    private val promotionalTnCUrl = appConfig.billingAddress
    private var showLoadMore = false

    private var errorHeading: String? = null
    private var errorSubHeading: String? = null
    private var errorVisible = false
    /**
     * When true the last row is the error footer, used both for the error message and for the
     * empty state.
     */
    private var loadMoreFailed = false

    /**
     * Appends the page and notifies only the inserted range, starting at the old product count.
     * For example, with 10 products held, 5 new ones and showLoadMore true, it notifies 6 rows
     * inserted from position 10, the extra row being the promotion footer. The footer shows only
     * when hasMorePages is false.
     */
    override fun setItems(products: List<Product>, hasMorePages: Boolean) {
        val oldProductCount = this.products.size
        this.products.addAll(products)
        val newItemsCount = products.size
        showLoadMore = loadMoreEnabled && !hasMorePages
        if (showLoadMore) {
            notifyItemRangeInserted(oldProductCount, newItemsCount + 1)
        } else {
            notifyItemRangeInserted(oldProductCount, newItemsCount)
        }
    }

    /**
     * Replaces every product and redraws the whole list, since any row may have changed.
     */
    override fun addItems(products: List<Product>, hasMorePages: Boolean) {
        this.products.clear()
        this.products.addAll(products)
        showLoadMore = loadMoreEnabled && !hasMorePages
        notifyDataSetChanged()
    }

    /**
     * The texts are stored first so that the posted footer update binds them.
     */
    override fun showMessage(errorHeading: String, errorSubHeading: String) {
        this.errorHeading = errorHeading
        this.errorSubHeading = errorSubHeading
        postFooterUpdate()
    }

    private fun postFooterUpdate() {
        // Handler() binds to the calling thread's looper, so the flag changes and the notification
        // run on a later pass of that loop rather than inside the caller.
        Handler().post {
            val itemCount = itemCount
            val lastPosition = itemCount - 1
            // Must be computed before the flags below change, since getLoadingFooterCount reads
            // showLoadMore.
            val hadFooter = loadMoreFailed || getLoadingFooterCount() == 1
            showLoadMore = false
            loadMoreFailed = true
            this.errorVisible = true
            // An existing footer row is rebound in place; otherwise a row is inserted at the old
            // count, which becomes the new last position. With 20 products and no footer,
            // itemCount is 20, so row 20 is inserted and the count becomes 21.
            if (hadFooter) {
                notifyItemChanged(lastPosition)
            } else {
                notifyItemInserted(itemCount)
            }
        }
    }

    /**
     * Shows the error footer with errorVisible false, so bindErrorVisibility shows the error icon
     * and hides the loading container, and no text is rebound. The last row is changed only when
     * an error footer was already present; otherwise one is inserted at the old count.
     */
    override fun showEmptyState() {
        val itemCount = itemCount
        val lastPosition = itemCount - 1
        val wasLoadMoreFailedPreviously = loadMoreFailed
        loadMoreFailed = true
        showLoadMore = false
        errorVisible = false
        if (wasLoadMoreFailedPreviously) {
            notifyItemChanged(lastPosition)
        } else {
            notifyItemInserted(itemCount)
        }
    }

    override fun clear() {
        // Taken before the flags reset, while the footer is still counted: with 20 products and an
        // error footer this is 20.
        val lastPosition = itemCount - 1
        loadMoreFailed = false
        errorVisible = false
        notifyItemRemoved(lastPosition)
    }

    override fun getItemCount(): Int {
        return products.size + getErrorFooterCount() + getLoadingFooterCount()
    }

    /**
     * The error check comes first, so a failed state wins over the promotion footer at the last
     * position; every other position is a product row.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            isLastPosition(position) && loadMoreFailed -> AppointmentLayoutIds.errorLayout
            isLoadMorePosition(position) -> AppointmentLayoutIds.promotionLayout
            else -> AppointmentLayoutIds.productLayout
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        return inflater.inflate(viewType, viewGroup, false).run {
            when (viewType) {
                AppointmentLayoutIds.errorLayout -> LoadMoreViewHolder(this)
                AppointmentLayoutIds.productLayout -> ProductViewHolder(this)
                // The promotion click handler is attached here once, so binding has nothing left
                // to do for this type.
                AppointmentLayoutIds.promotionLayout -> PromotionViewHolder(this, promotionClickListener, promotionalTnCUrl)
                else -> throw IllegalArgumentException("viewType out of range")
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            AppointmentLayoutIds.productLayout -> {
                // The position indexes products directly because all footers sit after the last
                // product.
                val product = products[position]
                val productViewHolder = viewHolder as ProductViewHolder
                // Listeners are replaced on every bind so that a recycled holder calls back with
                // the product it now shows.
                productViewHolder.clickableArea.setOnClickListener {
                    trackProductClick(this, product, it)
                }
                // A tap on the title asks the callback to retry rather than to open the product.
                productViewHolder.titleText.setOnClickListener {
                    trackRetryClick(this, it)
                }
                bindProductItem(product, viewHolder)
                productInfoAdapter.bindWithNavigator(
                    viewHolder.itemView,
                    ProductInfoParameters.create(product),
                    chevronNavigator
                )
            }
            AppointmentLayoutIds.errorLayout -> {
                val errorViewHolder = viewHolder as LoadMoreViewHolder
                errorViewHolder.setRetryListener(retryLoadMoreProductsFactory.clickListener())
                errorViewHolder.bindErrorVisibility()
                // Text is written only when errorVisible is set and both strings are non-null;
                // otherwise the views keep whatever they last held.
                if (isErrorShown()) {
                    errorViewHolder.bindErrorText()
                }
            }
            AppointmentLayoutIds.promotionLayout -> {
                // already handled in onCreateViewHolder
            }
            else -> throw IllegalStateException("viewType out of range")
        }
    }

    /**
     * The finally block pairs every onClickEnter with onClickExit even when the callback throws.
     */
    private fun trackProductClick(adapter: ProductResultsAdapter, product: Product, view: View) {
        ClickTracer.onClickEnter(view)
        try {
            onProductClick(adapter, product, view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun trackRetryClick(adapter: ProductResultsAdapter, view: View) {
        ClickTracer.onClickEnter(view)
        try {
            onRetryClick(adapter, view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun getErrorFooterCount() = if (loadMoreFailed) 1 else 0

    private fun getLoadingFooterCount() = if (loadMoreEnabled && showLoadMore) 1 else 0

    private fun isLoadMorePosition(position: Int): Boolean {
        return isLastPosition(position) && showLoadMore && loadMoreEnabled
    }

    /**
     * Depends on itemCount, so the footer flags must already hold their new values when
     * RecyclerView asks for view types.
     */
    private fun isLastPosition(position: Int): Boolean {
        return position == itemCount - 1
    }

    private fun onProductClick(adapter: ProductResultsAdapter, product: Product, view: View) {
        adapter.callBack.onProductClicked(product)
    }

    private fun onRetryClick(adapter: ProductResultsAdapter, view: View) {
        adapter.callBack.onRetry()
    }

    private fun getErrorHeading(adapter: ProductResultsAdapter) = adapter.errorHeading

    private fun getErrorSubHeading(adapter: ProductResultsAdapter) = adapter.errorSubHeading

    private fun getErrorVisible(adapter: ProductResultsAdapter) = adapter.errorVisible

    private fun isErrorShown() = errorVisible && errorHeading != null && errorSubHeading != null

    /**
     * Requests a square image: the same pixel size from the dimension resource replaces both the
     * width and height placeholders in the primary image URL before the loader fills the product
     * image view.
     */
    private fun bindProductItem(item: Product, viewHolder: ProductViewHolder) {
        val imageUrl = item.getPrimaryImage()
        val imageSize = viewHolder.itemView.context.resources.getDimensionPixelSize(DimenResources.productImageSize)
        val imageUrlWithReplacedPlaceholders = IntentUtils.replaceSizePlaceholders(viewHolder.itemView.context, imageSize, imageSize, imageUrl)
        imageLoader.load(
            imageUrlWithReplacedPlaceholders,
            AnalyticsConstants.imagePlaceholder,
            AnalyticsConstants.imageError,
            viewHolder.productImage
        )
    }

    inner class ProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each view is looked up on first access, and the !! throws if the layout lacks the id.
         */
        val clickableArea: View by lazy { view.findViewById<View>(ViewIds.clickableArea)!! }
        val productImage: ImageView by lazy { view.findViewById<ImageView>(ViewIds.productImage)!! }
        val titleText: TextView by lazy { view.findViewById<TextView>(ViewIds.titleText)!! }
    }

    /**
     * The listener and path are captured by the click closure set in init.
     */
    inner class PromotionViewHolder(itemView: View, promotionClickListener: ProductAdapter.ProductSelectionListener, promotionalTnCUrl: WebContentPath) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener { view ->
                trackPromotionClick(promotionClickListener, promotionalTnCUrl, view)
            }
        }

        private fun trackPromotionClick(promotionClickListener: ProductAdapter.ProductSelectionListener, promotionalTnCUrl: WebContentPath, view: View) {
            ClickTracer.onClickEnter(view)
            try {
                dispatchPromotionClick(promotionClickListener, promotionalTnCUrl, view)
            } finally {
                ClickTracer.onClickExit()
            }
        }

        private fun dispatchPromotionClick(promotionClickListener: ProductAdapter.ProductSelectionListener, promotionalTnCUrl: WebContentPath, view: View) {
            promotionClickListener.onSelectionChanged(promotionalTnCUrl)
        }
    }

    inner class LoadMoreViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val errorIcon: ImageView by lazy { view.findViewById<ImageView>(ViewIds.errorIcon)!! }
        private val loadingContainer: ViewGroup by lazy { view.findViewById<ViewGroup>(ViewIds.loadingContainer)!! }
        private val errorTitle: TextView by lazy { view.findViewById<TextView>(ViewIds.errorTitle)!! }
        private val errorSubtitle: TextView by lazy { view.findViewById<TextView>(ViewIds.errorSubtitle)!! }
        private val retryButton: ImageButton by lazy { view.findViewById<ImageButton>(ViewIds.retryButton)!! }

        fun setRetryListener(listener: View.OnClickListener) {
            retryButton.setOnClickListener(listener)
        }

        /**
         * The two views are always toggled opposite to each other by the adapter's errorVisible
         * flag.
         */
        fun bindErrorVisibility() {
            errorIcon.setVisibleIf(!getErrorVisible(this@ProductResultsAdapter))
            loadingContainer.setVisibleIf(getErrorVisible(this@ProductResultsAdapter))
        }

        fun bindErrorText() {
            errorTitle.text = getErrorHeading(this@ProductResultsAdapter)
            errorSubtitle.text = getErrorSubHeading(this@ProductResultsAdapter)
        }
    }

}
