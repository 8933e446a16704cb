/*
 * Shows the invoices header, made of a message box with a link and a header container that is
 * enabled only once every invoice exists. bind derives both from allInvoicesCreated: the banner
 * shows when it is false, and the header image, text and container are enabled when it is true. A
 * tap on the banner link goes to onEmpty, and a tap on the container goes to onRetry, both on the
 * ProductListAdapter.Listener.
 */
package app.checkout.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.MessageBoxHeaderBinding
import bbm.orderhistory.R
import com.velnerix.bbm.app.utils.urlspan.LinkTransformationMethod
import com.velnerix.bbm.app.utils.urlspan.UrlClickListener
import com.velnerix.bbm.extension.setVisibleIf
import connection.ClickTracer
import viewholder.BindingViewHolder
import app.order.items.InvoicesHeaderItem
import productlist.ProductListAdapter

class InvoicesHeaderViewHolder(
    binding: MessageBoxHeaderBinding,
    private val callback: ProductListAdapter.Listener
) : BindingViewHolder(binding), UrlClickListener {

    /**
     * The URL itself is ignored, so any link tapped in the banner leads to the same callback.
     */
    override fun onUrlClick(url: String) {
        callback.onEmpty()
    }

    fun bind(invoicesHeaderItem: InvoicesHeaderItem) {
        val invoicesBinding = binding as MessageBoxHeaderBinding
        updateBanner(!invoicesHeaderItem.allInvoicesCreated)

        // The image and text follow the same flag as the container, so the whole header looks
        // disabled until every invoice is created.
        invoicesBinding.headerBinding.imageView.isEnabled = invoicesHeaderItem.allInvoicesCreated
        invoicesBinding.headerBinding.textView.isEnabled = invoicesHeaderItem.allInvoicesCreated

        with(invoicesBinding.headerBinding.container) {
            isEnabled = invoicesHeaderItem.allInvoicesCreated
            isClickable = invoicesHeaderItem.allInvoicesCreated
            setOnClickListener { onClick(it) }
        }
    }

    private fun updateBanner(isVisible: Boolean) {
        val messageBoxView = (binding as MessageBoxHeaderBinding).messageBox
        messageBoxView.setVisibleIf(isVisible)
        // LinkTransformationMethod receives this holder as its UrlClickListener, which is how a
        // link tap reaches onUrlClick. The message text is set on every bind, even when the box is
        // hidden.
        messageBoxView.setMessageLink(
            R.string.p,
            LinkTransformationMethod(this),
            null,
            messageBoxView.binding.root.context.getString(R.string.t)
        )
    }

    // Wraps the click handling in the click tracer's enter/exit calls
    private fun onClick(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            onClick2(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun onClick2(view: View) {
        callback.onRetry()
    }

    companion object {
        fun create(parent: ViewGroup, callback: ProductListAdapter.Listener): InvoicesHeaderViewHolder {
            return InvoicesHeaderViewHolder(
                MessageBoxHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                callback
            )
        }
    }
}
