package transactionscontract

import screen.ListScreen

/**
 * The in-store purchases list screen, driven as a ListScreen by its ListPresenter.
 */
interface TransactionsView : ListScreen
