package bbm.browse.product.details.view

import android.view.View

import app.productdetails.binding.ProductDetailsBinding

/**
 * Turns an inflated fragment view into its ProductDetailsBinding wherever a (View) -> binding
 * function is expected.
 */
internal class ProductBindFunction : (View) -> ProductDetailsBinding {
  override fun invoke(p0: View): ProductDetailsBinding {
    return ProductDetailsBinding.bind(p0)
  }
}
