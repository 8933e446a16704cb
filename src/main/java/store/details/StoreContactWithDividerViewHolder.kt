package store.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bbm.basket.binding.BasketPriceRowBinding
import com.velnerix.bbm.app.domain.model.ContactItem
import com.velnerix.bbm.extension.setVisibleIf
import connection.ClickTracer
import storelocator.StoreMapView

/**
 * Binds one contact row with an optional divider, putting the description in the price text and
 * the telephone in the title text. Tapping the telephone opens the dialer with the formatted
 * number.
 */
class StoreContactWithDividerViewHolder(
    private val binding: BasketPriceRowBinding,
    private val storeDetailsView: StoreMapView
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(contactItem: ContactItem, withDivider: Boolean) {
        // The adapter passes false for the last row, which hides its divider.
        binding.divider.setVisibleIf(withDivider)
        binding.priceText.text = contactItem.description
        binding.titleText.text = contactItem.telephone
        // The listener is set again on each bind, replacing the old one, so a recycled holder
        // dials the number of its current item rather than an earlier one.
        binding.titleText.setOnClickListener { view ->
            // The click handler runs inside a traced click scope
            ClickTracer.onClickEnter(view)
            // onClickExit runs in finally, so the traced scope closes even when openDialer throws.
            try {
                storeDetailsView.openDialer(contactItem.formattedTelephone)
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup, storeDetailsView: StoreMapView): StoreContactWithDividerViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = BasketPriceRowBinding.inflate(inflater, parent, false)
            return StoreContactWithDividerViewHolder(binding, storeDetailsView)
        }
    }
}
