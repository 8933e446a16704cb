package bbm.checkout.web.fulfilment

import bbm.checkout.web.CheckoutContract
import com.velnerix.bbm.app.base.injection.BaseContract
import com.velnerix.bbm.app.domain.model.Store

interface FulfilmentContract {

    interface View2 : BaseContract.View2 {


        /**
         * Opens up the store selector screen
         * @param basketEans The EANs currently in the basket
         */
        fun openStoreSelector(basketEans: MutableList<String>)

        /**
         * Passes the selected store on to the checkout web page
         * @param storeId The ID of store selected
         */
        fun openStore(storeId: String)

        /**
         * Closes the fulfilment screen with a successful result
         */
        fun close()
    }

    interface Presenter : CheckoutContract.Navigator, BaseContract.Presenter {

        /**
         * Distinct from the EAN-list overload, which opens the selector; this one runs once a
         * store has been picked and returned.
         */
        fun onStoreSelected(store: Store)
    }
}
