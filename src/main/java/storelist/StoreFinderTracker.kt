package storelist

import androidx.recyclerview.widget.RecyclerView
import com.velnerix.bbm.app.domain.model.Store

/**
 * The store finder's list of stores (StoreListAdapter): callers replace the whole list through
 * setStores, and a row tap is reported through Callback.
 */
abstract class StoreFinderTracker : RecyclerView.Adapter<StoreViewHolder>() {

    abstract fun setStores(stores: List<Store>)

    interface Callback {
        fun onStoreSelected(store: Store)
    }
}
