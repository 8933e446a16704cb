/*
 * Turns a promotion selection from the product list into navigation by wrapping the given web
 * content path in a content destination and handing it to the fragment navigation handler.
 */
package bbm.browse.product.results.view.productadapter

import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import app.webview.content.WebContentPath

class NavigationPromotionClickListener(
    private val navigationHandler: FragmentNavigationHandler
) : ProductAdapter.ProductSelectionListener {
    override fun onSelectionChanged(promotionalTnCUrl: WebContentPath) {
        navigationHandler.navigate(Destination.ContentDestination.WithWebPath(promotionalTnCUrl))
    }
}
