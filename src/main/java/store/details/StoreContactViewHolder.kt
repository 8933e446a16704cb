/*
 * Binds one store contact row, with the description as the title and the telephone as the
 * subtitle. Tapping the subtitle opens the dialer with the formatted number through StoreMapView.
 */
package store.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bbm.basket.binding.BasketHeaderBinding
import com.velnerix.bbm.app.domain.model.ContactItem
import connection.ClickTracer
import storelocator.StoreMapView

class StoreContactViewHolder(
    private val binding: BasketHeaderBinding,
    private val storeDetailsView: StoreMapView
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(contactItem: ContactItem) {
        binding.titleText.text = contactItem.description
        binding.subtitleText.text = contactItem.telephone
        // The listener is set again on each bind, replacing the old one, so a recycled holder
        // dials the number of the item it now shows. The displayed telephone and the dialled
        // formattedTelephone are separate fields.
        binding.subtitleText.setOnClickListener { view ->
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
        fun create(parent: ViewGroup, storeDetailsView: StoreMapView): StoreContactViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = BasketHeaderBinding.inflate(inflater, parent, false)
            return StoreContactViewHolder(binding, storeDetailsView)
        }
    }
}
