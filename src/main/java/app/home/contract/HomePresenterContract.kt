package app.home.contract

import app.navigation3.Destination
import app.presenter.contract.ContentScreen
import home.HomeAction.ActionType

/**
 * The home screen's presenter: the content page calls of ContentScreen plus the home's own
 * actions (quick actions, the store and Scan & Go buttons of the modal, destinations handed back
 * by another screen).
 */
interface HomePresenterContract : ContentScreen {
    fun showFendeMex()
    fun onViewReady()
    fun goHome()
    fun onActionClicked(actionType: ActionType)
    fun onDestinationsReceived(destinations: ArrayList<Destination>)
    fun onHomeTabSelected()
    fun openDefaultDestination()
}
