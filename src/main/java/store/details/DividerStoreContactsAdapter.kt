/*
 * Adapts a list of store contacts into divider-style rows, one StoreContactWithDividerViewHolder
 * per contact. submitItems replaces the whole list and redraws every row.
 */
package store.details

import android.view.ViewGroup
import com.velnerix.bbm.app.domain.model.ContactItem
import storelocator.StoreMapView

class DividerStoreContactsAdapter(private val storeDetailsView: StoreMapView) :
    AbstractContactAdapter<StoreContactWithDividerViewHolder>() {

    private val items = mutableListOf<ContactItem>()

    override fun getItemCount(): Int = items.size

    override fun submitItems(storeContactItems: List<ContactItem>) {
        items.clear()
        items.addAll(storeContactItems)
        notifyDataSetChanged()
    }


    fun bindStoreContactWithDivider(holderStore: StoreContactWithDividerViewHolder, position: Int) {
        val contactItem = items[position]
        // Every row except the last shows its divider. The check uses equality, so an item equal
        // to the last one also hides its divider.
        holderStore.bind(contactItem, contactItem != items.last())
    }

    public override fun onBindViewHolder(holderStore: StoreContactWithDividerViewHolder, position: Int) =
        bindStoreContactWithDivider(holderStore, position)

    public override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StoreContactWithDividerViewHolder = StoreContactWithDividerViewHolder.create(parent, storeDetailsView)
}
