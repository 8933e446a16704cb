package app.locale

/** What the seller page (SellerPageFragment) asks of its presenter (SellerPagePresenter). */
interface SellerRepository {

    fun loadSeller()

    /** Lets go of a pending load. */
    fun cancelLoading()

    /** A WEEE complaint starts from the customer's orders (signed in) or the account tab. */
    fun openAccount()

    fun openLink(url: String)
}
