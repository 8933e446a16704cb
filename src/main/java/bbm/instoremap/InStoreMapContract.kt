/*
 * Contract for the in-store map: the view shows or hides product details, marks the product's
 * place, shows the floor button and store name, and reports errors.
 */
package bbm.instoremap

import com.velnerix.bbm.app.base.injection.BaseContract
import com.torreria.feeds.PlaceEntity
import com.torreria.maps.Venue

interface InStoreMapContract {
    interface Presenter: BaseContract.Presenter
    interface View2: BaseContract.View2 {
        fun showProductDetails(aisleNumber: Int, image: String, description: String)
        fun hideProductDetails()
        fun showProductLocation(productLocation: PlaceEntity, venue: Venue)
        fun showFloorButton(venue: Venue)
        fun showStoreName(name: String)
        fun showError()
    }
}
