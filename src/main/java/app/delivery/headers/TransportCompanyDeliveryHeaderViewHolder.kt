/*
 * Binds a transport-company delivery header. The shared base binding runs first, then the details
 * line is built from a resource label and the result of formatDateRange. The details line is then
 * styled from the item. create inflates the binding and passes the formatter and flag to both this
 * class and its base.
 */
package app.delivery.headers

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.NestedItemBinding
import app.orderhistory.model.TransportCompanyDeliveryItem
import bbm.orderhistory.R
import com.velnerix.bbm.app.utils.DateFormatter2

class TransportCompanyDeliveryHeaderViewHolder(
    private val localizedDateFormatter: DateFormatter2,
    binding: NestedItemBinding,
    useLocalizedDates: Boolean
) : DeliveryItemViewHolder(binding, localizedDateFormatter, useLocalizedDates) {
    override fun getHeaderText(): String =
        binding.root.context.getString(R.string.f)

    fun bindTransportCompanyDeliveryHeader(transportCompanyDeliveryHeaderItem: TransportCompanyDeliveryItem) =
        binding.run {
            // The base binding runs first, so the details text and style below are the last ones
            // this method applies.
            super.bindDeliveryItem(transportCompanyDeliveryHeaderItem)

            // formatDateRange gets trackingNumber and carrierName as its two arguments. Its result
            // follows the label after one space.
            detailsTextView.text = arrayOf(
                detailsTextView.context.getString(R.string.w),
                localizedDateFormatter.formatDateRange(
                    transportCompanyDeliveryHeaderItem.trackingNumber,
                    transportCompanyDeliveryHeaderItem.carrierName
                )
            ).joinToString(" ")
            // Styling is applied after the text is set and depends on the same item.
            detailsTextView.applyStatusStyle(transportCompanyDeliveryHeaderItem)
        }

    companion object {
        fun create(
            parent: ViewGroup,
            localizedDateFormatter: DateFormatter2,
            useLocalizedDates: Boolean
        ): TransportCompanyDeliveryHeaderViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Inflated without attaching to parent, which still provides layout parameters.
            val binding = NestedItemBinding.inflate(inflater, parent, false)
            return TransportCompanyDeliveryHeaderViewHolder(localizedDateFormatter, binding, useLocalizedDates)
        }
    }
}
