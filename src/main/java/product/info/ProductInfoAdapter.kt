package product.info

import android.view.View
import energylabel.EnergyLabelNavigator

/**
 * Fills the product info views (name, prices, rating, roundels, chevron) found under a view.
 * [bind] leaves the chevron without navigation; [bindWithNavigator] lets it open the energy label.
 */
interface ProductInfoAdapter {
    fun bind(view: View, parameters: ProductInfoParameters)

    fun bindWithNavigator(view: View, parameters: ProductInfoParameters, chevronNavigator: EnergyLabelNavigator)
}
