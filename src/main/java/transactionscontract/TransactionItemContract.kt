package transactionscontract

import com.velnerix.bbm.app.lists.presenter.ListPresenter2

/**
 * The in-store purchases list's presenter: the paged list of ListPresenter2, whose
 * onQueryChanged takes the chosen receipt's transaction id.
 */
interface TransactionItemContract : ListPresenter2
