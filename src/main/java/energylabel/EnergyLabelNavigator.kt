/*
 * Opens a product's energy label image through the fragment navigation handler, optionally after
 * navigating to the find tab and the product detail page. isEnabled only exposes the constructor
 * flag; neither navigation method reads it.
 */
package energylabel

import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.ProductAsset

class EnergyLabelNavigator(
    private val navigationHandler: FragmentNavigationHandler,
    private val enabled: Boolean
) {

    val isEnabled: Boolean
        get() = enabled

    fun openEnergyLabel(product: Product) {
        navigationHandler.navigate(Destination.ImageDestination.WithSingleImage(product.findEnergyLabelAsset()))
    }

    fun showProductAndEnergyLabel(product: Product) {
        // The product page navigation is issued first, then the label is opened.
        navigationHandler.navigate(Destination.FindTab, Destination.ProductDetailsPage(product = product))
        openEnergyLabel(product)
    }

    /**
     * Falls back to an Invalid asset with empty fields when there are no assets or none is an
     * energy label image, so navigation always receives a non-null asset.
     */
    private fun Product.findEnergyLabelAsset(): ProductAsset {
        return productAssets?.firstOrNull { it.assetType == ProductAsset.AssetType.EnergyLabelImage }
            ?: ProductAsset(
                url = "",
                merchandisedUrl = "",
                altText = "",
                assetType = ProductAsset.AssetType.Invalid,
            )
    }
}
