package storelist

import androidx.recyclerview.widget.RecyclerView
import com.velnerix.bbm.app.domain.model.Store

/**
 * The store finder's list of stores (StoreListAdapter): the whole list is replaced through
 * setStores, and a tapped row is reported through Callback.
 */
abstract class StoreFinderTracker : RecyclerView.Adapter<StoreViewHolder>() {

    interface Callback {
        fun onStoreSelected(store: Store)
    }

    abstract fun setStores(stores: List<Store>)
}
