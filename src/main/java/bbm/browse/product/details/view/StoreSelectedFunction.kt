/*
 * Forwards each selected store string to the view's onStoreSelected as a (String) -> Unit.
 */
package bbm.browse.product.details.view

import app.productdetails.view.ProductDetailsView

internal class StoreSelectedFunction(private val receiver: ProductDetailsView) : (String) -> Unit {
  override fun invoke(p0: String) = receiver.onStoreSelected(p0)
}
