/*
 * Provides the large empty-basket row and routes its two button taps to the basket list listener.
 * The holder registers itself as the empty basket view's callback at construction, so taps reach
 * the listener even before the first bind. bindItem only passes the item's logged-in flag on to
 * the view.
 */
package app.basket.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import base.BindingViewHolder
import com.velnerix.bbm.basket.view.list.BasketListAdapter
import com.velnerix.bbm.basket.widget.EmptyBasketView
import app.basket.databinding.EmptyLinearBasketBinding
import app.basket.items.EmptyBasketLargeItem

class EmptyBasketLargeViewHolder(private val callback: BasketListAdapter.BasketListListener, binding: EmptyLinearBasketBinding) :
    BindingViewHolder<EmptyLinearBasketBinding>(binding), EmptyBasketView.EmptyBasketCallback {

    init {
        // Set once per holder, so every item later bound to this holder shares the same callback
        // path.
        binding.emptyBasketView.callback = this
    }

    /**
     * The sign-in tap is forwarded to the listener's onClearBasket.
     */
    override fun onSignInClicked() {
        callback.onClearBasket()
    }

    /**
     * The find-products tap is forwarded to the listener's onCheckout.
     */
    override fun onFindProductsClicked() {
        callback.onCheckout()
    }

    /**
     * Runs on every bind, so a reused holder picks up the login state of the newly bound item.
     */
    fun bindItem(emptyBasketLargeItem: EmptyBasketLargeItem) {
        binding.emptyBasketView.loggedInUser = emptyBasketLargeItem.userLoggedIn
    }

    companion object {
        fun create(parent: ViewGroup, callback: BasketListAdapter.BasketListListener): EmptyBasketLargeViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = EmptyLinearBasketBinding.inflate(inflater, parent, false)
            return EmptyBasketLargeViewHolder(callback, binding)
        }
    }
}
