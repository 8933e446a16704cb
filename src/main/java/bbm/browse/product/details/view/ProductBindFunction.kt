package bbm.browse.product.details.view

import android.view.View

import bbm.browse.databinding.FragmentProductBinding

/**
 * Turns an inflated fragment view into its FragmentProductBinding wherever a (View) -> binding
 * function is expected.
 */
internal class ProductBindFunction : (View) -> FragmentProductBinding {
  override fun invoke(p0: View): FragmentProductBinding {
    return FragmentProductBinding.bind(p0)
  }
}
