/*
 * Feeds a RecyclerView of address rows from an in-memory list. It creates one AddressViewHolder
 * per row and, on each bind, passes it the stored edit and delete listeners and the mobile-number
 * flag.
 */
package adapter.address

import adapter.address.AddressViewHolder.OnDeleteClickListener
import adapter.address.AddressViewHolder.OnEditClickListener
import android.view.LayoutInflater
import android.view.ViewGroup
import com.velnerix.bbm.app.domain.model.CustomerData
import databinding.ViewMyAddressesItemBinding

class MyAddressesAdapter : ItemAdapter() {

    private val addresses: MutableList<CustomerData> = mutableListOf()
    private var onEditClickListener: OnEditClickListener? = null
    private var onDeleteClickListener: OnDeleteClickListener? = null
    private var showMobileNumber = false

    override fun setItems(data: List<CustomerData>) {
        addresses.clear()
        addresses.addAll(data)
        // The whole list is replaced, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun setLoading(isVisible: Boolean) {
        // The flag is read only in onBindViewHolder and no change is notified, so rows already on
        // screen keep their layout until they are bound again.
        showMobileNumber = isVisible
    }

    override fun getItemCount(): Int = addresses.size

    /**
     * The delete listener comes in through setOnItemClickListener and the edit listener through
     * setOnItemLongClickListener. A later call overwrites the earlier one, and the change reaches
     * only rows bound after it.
     */
    override fun setOnItemClickListener(onDeleteClickListener: OnDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener
    }

    override fun setOnItemLongClickListener(onEditClickListener: OnEditClickListener) {
        this.onEditClickListener = onEditClickListener
    }

    fun isShowMobileNumber(): Boolean = showMobileNumber

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AddressViewHolder(ViewMyAddressesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.bind(addresses[position], onEditClickListener, onDeleteClickListener, isShowMobileNumber())
    }
}
