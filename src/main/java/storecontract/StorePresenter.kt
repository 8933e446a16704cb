package storecontract

/** The "my store" tab's presenter (StoreScreenPresenter). */
interface StorePresenter {

    /** Opens the store finder. */
    fun openStoreLocator()

    /** Reports the store screen as shown. */
    fun trackStoreScreen()

    /** Opens Scan & Go, started from the store tab. */
    fun openStoreTab()
}
