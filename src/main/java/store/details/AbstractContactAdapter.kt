package store.details

import androidx.recyclerview.widget.RecyclerView
import com.velnerix.bbm.app.domain.model.ContactItem

/**
 * A store's contact list adapter: the plain rows or the rows with dividers (the store details
 * screen hands it the store's contacts through [setItems]).
 */
abstract class AbstractContactAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    abstract fun submitItems(storeContactItems: List<ContactItem>)

    fun setItems(storeContactItems: List<Any>) = submitItems(storeContactItems.filterIsInstance<ContactItem>())
}
