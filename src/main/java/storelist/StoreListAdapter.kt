/*
 * Shows stores in a list. setStores replaces the held list and refreshes every row, and each row
 * is a StoreViewHolder bound with its store, position and the shared selection callback.
 */
package storelist

import android.view.ViewGroup
import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.utils.OpeningHoursFormatter

internal class StoreListAdapter(
	private val callback: StoreFinderTracker.Callback,
	private val openingTimesFormatter: OpeningHoursFormatter
) : StoreFinderTracker() {

	private val stores = mutableListOf<Store>()

	override fun setStores(stores: List<Store>) {
		// The elements are copied into an owned list, so later changes to the caller's list don't
		// appear until setStores is called again.
		this.stores.clear()
		this.stores.addAll(stores)
		notifyDataSetChanged()
	}

	override fun getItemCount(): Int {
		return stores.size
	}

	override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
		holder.bind(stores[position], position, callback)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
		return StoreViewHolder.create(parent, openingTimesFormatter)
	}
}
