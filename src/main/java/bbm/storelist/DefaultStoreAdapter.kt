/*
 * RecyclerView adapter that keeps its own copy of the store list and binds each entry, with its
 * position and the click callback, to a StoreViewHolder.
 */
package bbm.storelist

import android.view.ViewGroup
import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.util.StoreOpeningHoursFormatter

class DefaultStoreAdapter(
    private val callback: StoreAdapter.StoreClickListener,
    private val openingTimesFormatter: StoreOpeningHoursFormatter
) : StoreAdapter() {
    private val stores = mutableListOf<Store>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder =
        StoreViewHolder.create(parent, openingTimesFormatter)

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) =
        holder.bind(stores[position], position, callback)

    override fun getItemCount(): Int = stores.size

    override fun setStores(stores: List<Store>) {
        // Contents are copied into the owned list, so later changes to the caller's list don't
        // reach the adapter; notifyDataSetChanged then redraws every row.
        this.stores.clear()
        this.stores.addAll(stores)
        notifyDataSetChanged()
    }
}
