package localstate

import app.storage.PreferencesManager
import com.velnerix.bbm.app.domain.model.fendemex.FendeMexBasket
import com.velnerix.bbm.app.domain.model.fendemex.ItemLookup

/**
 * The Scan & Go session of this device in the store: the store found near the user, the
 * workstation and operator the point-of-sale service gave at login, the open transaction and the
 * basket as last returned. Every request to the point-of-sale service reads its ids from here, so
 * one instance is shared by the whole app. The device serial number is the installation id.
 */
class ScanAndGoLocalState(private val preferencesManager: PreferencesManager) {

    var storeId: String = ""
    var storeName: String = ""
    var workstationId: String = ""
    var workstationNumber: String = ""
    var operatorId: String = ""
    var transactionId: String? = null
    var basket: FendeMexBasket? = null
    var lastItem: ItemLookup? = null

    val serialNumber: String
        get() = preferencesManager.appInstallationUniqueId

    fun saveTransactionId(beginTransactionId: String?) {
        transactionId = beginTransactionId
    }

    fun saveBasket(basket: FendeMexBasket?) {
        this.basket = basket
    }

    fun currentBasket(): FendeMexBasket? = basket
}
