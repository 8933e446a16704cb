/*
 * Returns the first basket product whose productEan equals ean, or null if nothing matches or the
 * list is null.
 */
package app.ixravo

import com.velnerix.bbm.app.domain.model.fendemex.FendeMexBasket
import com.velnerix.bbm.app.domain.model.fendemex.FendeMexBasketProduct

fun FendeMexBasket.findProductByEan(ean: String) : FendeMexBasketProduct? {
    with(productsList) {
        return this?.firstOrNull { product -> product.productEan == ean }
    }
}
