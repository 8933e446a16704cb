/*
 * Lets the fragment's showCheckAvailability be passed as a no-argument function.
 */
package bbm.browse.product.details.view

internal class PostCodeDialogFunction(private val receiver: ProductDetailsFragment) : () -> Unit {
  override fun invoke() = receiver.showCheckAvailability()
}
