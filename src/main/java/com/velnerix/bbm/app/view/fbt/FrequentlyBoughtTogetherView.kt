/*
 * A card that lists frequently bought together products through an adapter, with an optional
 * no-store subtitle that has a clickable link. The host calls bind to supply the callback, the
 * adapter and the subtitle settings, and calls setModel to pass data to a view model found through
 * the view tree's store owner. While the card is attached, it collects that view model's state on
 * the main thread. It pushes each value into the adapter together with the view model's setState
 * and the callback, so the adapter can report changes back. Detaching cancels this collection, and
 * attaching again starts a new one.
 */
package com.velnerix.bbm.app.view.fbt

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import binding.CardListBinding
import com.velnerix.bbm.R
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.utils.KeyboardUtils
import com.velnerix.bbm.app.utils.urlspan.LinkTransformationMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import app.model.FbtProductsUIModel

class FrequentlyBoughtTogetherView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Resolved lazily because the view tree owner can only be found once the view sits in a
     * hierarchy; the !! throws if no owner is set on first use.
     */
    private val viewModel by lazy {
        ViewModelProvider(findViewTreeViewModelStoreOwner()!!).get(FbtViewModel::class.java)
    }

    /**
     * Inflated and attached to this layout at construction, and left public for tests.
     */
    @VisibleForTesting
    val binding = CardListBinding.inflate(LayoutInflater.from(this.context), this, true)

    interface Callback2 {
        fun onProductSelected(product: Product)
        fun onProductsSelected(products: List<Product>)
    }

    private var fbtListAdapter: FbtAdapter? = null
    private var callback : Callback2? = null

    /**
     * The scope outlives attach cycles: detaching cancels only its children, and SupervisorJob
     * keeps a failed child from cancelling the scope itself.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Sets the subtitle's visibility, then fills it with formatted HTML whose link runs
     * onNoStoreDescriptionClicked. The text is set even when the subtitle is hidden. The four
     * format arguments, one of them null, are passed in order to the string resource.
     */
    private fun showNoStoreDescription(show : Boolean, onNoStoreDescriptionClicked: () -> Unit) {
        binding.subtitleText.run {
            if(show) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
            KeyboardUtils.setFormattedHtmlResource(
                this,
                LinkTransformationMethod(
                    callback = { onNoStoreDescriptionClicked.invoke() }
                ),
                R.string.fbt_no_store_description,
                *arrayOf(
                    context.getString(R.string.fbt_no_store_description_text),
                    null,
                    context.getString(R.string.fbt_no_store_description_link),
                    context.getString(R.string.fbt_no_store_description_link_text)
                )
            )
        }
    }

    /**
     * Only installs the adapter; its content arrives later through updateState once the view is
     * attached.
     */
    private fun bindAdapter() {
        binding.recyclerView.adapter = fbtListAdapter
    }

    fun bind(
        callback: Callback2,
        fbtListAdapter: FbtAdapter,
        noStoreDescriptionVisible: Boolean,
        onNoStoreDescriptionClicked: () -> Unit,
    ) {
        // Both fields are read by the state collector, so they are stored before the adapter is
        // installed.
        this.callback = callback
        this.fbtListAdapter = fbtListAdapter
        bindAdapter()
        showNoStoreDescription(noStoreDescriptionVisible, onNoStoreDescriptionClicked)
    }

    fun setModel(model: FbtProductsUIModel) {
        viewModel.setModel(model)
    }

    /**
     * Changes only the visibility; the link text that bind set stays in place.
     */
    fun setNoStoreDescriptionVisible(visible: Boolean) {
        binding.subtitleText.run {
            visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If bind has not run yet, the adapter is still null and each emitted state is skipped.
        scope.launch {
            viewModel.state.collect {
                fbtListAdapter?.updateState(it, viewModel::setState, callback)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // cancelChildren stops the collector but leaves the scope usable for the next attach.
        scope.coroutineContext.cancelChildren()
    }
}
