/*
 * Sends a product to a single-image screen for its energy-label asset; dispatchProduct first
 * passes logout and product-details destinations to the navigator. A placeholder asset stands in
 * when no label is found.
 */
package com.velnerix.bbm.app.view.chevron

import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.ProductAsset
import com.velnerix.bbm.navigation.Destination
import com.velnerix.bbm.navigation.Navigator
import com.velnerix.bbm.navigation.navigate

class ProductNavigator(
  private val navigationHandler: Navigator,
  private val interactive: Boolean
) {
  val isInteractive = interactive

  fun openProduct(product: Product) {
    navigationHandler.navigate(Destination.Image2.SingleImage(findEnergyLabelAsset(product)))
  }

  fun dispatchProduct(product: Product) {
    // Both destinations go to navigate in one call, before the image screen is opened below.
    navigationHandler.navigate(
      Destination.Logout,
      Destination.ProductDetails(null, product, true, false)
    )
    openProduct(product)
  }

  private fun findEnergyLabelAsset(product: Product): ProductAsset {

    val energyAsset = product.productAssets?.firstOrNull { asset ->
      asset.assetType == ProductAsset.AssetType.EnergyLabelImage
    }

    // A null asset list, or no asset of type EnergyLabelImage, gives an Invalid placeholder with
    // empty strings, so SingleImage never receives null.
    return energyAsset ?: ProductAsset(
      "",
      "",
      "",
      ProductAsset.AssetType.Invalid
    )
  }
}
