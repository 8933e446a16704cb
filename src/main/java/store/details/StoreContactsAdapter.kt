/*
 * Adapts a list of store contacts into plain rows without dividers. submitItems replaces the whole
 * list and redraws every row.
 */
package store.details

import android.view.ViewGroup
import com.velnerix.bbm.app.domain.model.ContactItem
import storelocator.StoreMapView

class StoreContactsAdapter(private val storeDetailsView: StoreMapView) :
    AbstractContactAdapter<StoreContactViewHolder>() {

    private val items = mutableListOf<ContactItem>()

    override fun getItemCount(): Int = items.size

    override fun submitItems(storeContactItems: List<ContactItem>) {
        items.clear()
        items.addAll(storeContactItems)
        notifyDataSetChanged()
    }


    fun bindStoreContact(holderStore: StoreContactViewHolder, position: Int) {
        // Each row gets only its own contact, with no divider flag, unlike the divider adapter.
        holderStore.bind(items[position])
    }

    public override fun onBindViewHolder(holderStore: StoreContactViewHolder, position: Int) =
        bindStoreContact(holderStore, position)

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreContactViewHolder {
        return StoreContactViewHolder.create(parent, storeDetailsView)
    }
}
