/*
 * Shows the saved delivery postcode and preferred store address in one basket row, and forwards a
 * tap on either row to the item. create inflates the row layout, the constructor looks up the four
 * views once, and bind fills them for each model.
 */
package viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.adapter.DelegateViewHolder
import com.velnerix.bbm.R
import com.velnerix.bbm.basketfulfilment.basket.model.DeliveryOptionsItem

/**
 * The delivery options row of the offline basket page (BasketFulfilmentFragment): the delivery
 * postcode and the preferred store, "not set" when none is saved; tapping either opens its choice.
 */
internal class DeliveryOptionsViewHolder(root: View) : DelegateViewHolder(root) {

    /**
     * The !! makes construction fail at once if the inflated layout lacks any of these ids.
     */
    private val postcodeRow: View = root.findViewById<View>(R.id.deliveryPostcodeRow)!!
    private val postcodeText: TextView = root.findViewById<TextView>(R.id.deliveryPostcodeText)!!
    private val storeRow: View = root.findViewById<View>(R.id.preferredStoreRow)!!
    private val storeText: TextView = root.findViewById<TextView>(R.id.preferredStoreText)!!

    /**
     * Callers must pass a DeliveryOptionsItem, or the cast fails. A null postcode or store address
     * shows the not-set text instead. Listeners are set again on each bind, so a recycled row
     * calls the latest item.
     */
    override fun bind(model: Any) {
        val item = model as DeliveryOptionsItem
        val notSet = itemView.context.getString(R.string.basket_fulfilment_not_set)
        postcodeText.text = item.postCode ?: notSet
        storeText.text = item.preferredStoreAddress ?: notSet
        postcodeRow.setOnClickListener { item.onClickPostCode() }
        storeRow.setOnClickListener { item.onClickPreferredStore() }
    }

    companion object {
        fun create(parent: ViewGroup) = DeliveryOptionsViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_delivery_options_checkout2, parent, false)
        )
    }
}
