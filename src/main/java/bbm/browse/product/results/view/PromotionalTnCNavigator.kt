/*
 * Turns a selected item into navigation: each selection wraps the given web content path in a link
 * destination and passes it to the injected fragment navigation handler.
 */
package bbm.browse.product.results.view

import com.velnerix.bbm.app.webcontent.WebContentPath
import com.velnerix.bbm.navigation.Destination
import app.navigation3.FragmentNavigationHandler
import javax.inject.Inject

class PromotionalTnCNavigator @Inject constructor(
    private val navigationHandler: FragmentNavigationHandler
) : ProductAdapter.ProductAdapterListener {

    override fun onItemSelected(promotionalTnCUrl: WebContentPath) {
        navigationHandler.navigate(Destination.Link.LinkWithWebPath(promotionalTnCUrl))
    }
}
