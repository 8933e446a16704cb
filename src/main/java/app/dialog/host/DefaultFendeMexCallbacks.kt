/*
 * Gives BasketCallbacks a base in which six callbacks do nothing and four become navigation
 * requests on the injected handler. Dismiss and load hide and show the bottom navigation, jump
 * returns to the root, and wait opens the FendeMex splash screen with a Restart origin. The class
 * is abstract, so only a concrete subclass can be used.
 */
package app.dialog.host

import app.fendemex.basket.FendeMexBasketProductItem
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler

abstract class DefaultFendeMexCallbacks(
    private val fragmentNavigationHandler: FragmentNavigationHandler
) : BasketCallbacks {

    override fun onHelpUsImprove() {
        // do nothing
    }

    override fun onEmpty() {
        // do nothing
    }

    override fun onGone() {
        // do nothing
    }

    override fun onHide() {
        // do nothing
    }

    override fun onSelect(basketProductItem: FendeMexBasketProductItem) {
        // do nothing
    }

    override fun onZoom() {
        // do nothing
    }

    override fun onDismiss() {
        fragmentNavigationHandler.navigate(Destination.BottomNavigationVisibility(false))
    }

    override fun onJump() {
        fragmentNavigationHandler.navigate(Destination.BackToRoot)
    }

    override fun onLoad() {
        fragmentNavigationHandler.navigate(Destination.BottomNavigationVisibility(true))
    }

    override fun onWait() {
        fragmentNavigationHandler.navigate(Destination.FendeMexSplashScreen(Destination.Origin.Restart, true))
    }
}
