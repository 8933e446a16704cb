package bbm.instoremap.presenter

import bbm.instoremap.InStoreMapContract
import com.velnerix.bbm.app.base.injection.BasePresenter
import com.velnerix.bbm.app.domain.model.FulfilmentOptions
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.venue.data.StorePlacesUseCase
import com.torreria.feeds.PlaceEntity
import com.torreria.maps.Venue
import com.torreria.maps.VenueCallback

/**
 * Waits for two loads, the venue and the store places. The place marker needs both, so
 * a place found before the venue arrives is kept and shown once the venue loads.
 */
class InStoreMapPresenter(
    private val view: InStoreMapContract.View2,
    private val productLocationUseCase: StorePlacesUseCase
): BasePresenter(view), InStoreMapContract.Presenter, StorePlacesUseCase.StorePlacesCallback, VenueCallback {

    private lateinit var fulfilmentOptions : FulfilmentOptions
    private lateinit var venue: Venue
    private var pendingPlace: PlaceEntity? = null

    override fun onVenueLoaded(venue: Venue) {
        this.venue = venue
        view.showStoreName(venue.name)

        // Check to see if the store has multiple Floors, if so, show the "Floor" Button
        if (venue.zones.size > 1) {
            view.showFloorButton(venue)
        }

        pendingPlace?.let { place ->
            pendingPlace = null
            view.showProductLocation(place, venue)
        }
    }

    override fun onVenueLoadError(venueId: String, exception: Exception) {
        view.showError()
    }

    /**
     * If the venue is not loaded yet, the matched place is kept until onVenueLoaded. Nothing happens
     * when the product has no inStore data or no place matches. The aisle is compared as text, so
     * aisle 12 matches "12" but not "012", and the bay must match exactly.
     */
    override fun onPlacesLoaded(productLocationList: List<PlaceEntity>) {
        fulfilmentOptions.inStore?.let { inStore ->
            val place = productLocationList.firstOrNull { productLocation ->
                productLocation.aisle ==
                        inStore.aisleNumber.toString() &&
                        productLocation.bay == inStore.bay
            } ?: return@let
            if (::venue.isInitialized) {
                view.showProductLocation(place, venue)
            } else {
                pendingPlace = place
            }
        }
    }

    override fun onVenueUpdated(venue: Venue) {}

    /**
     * Any missing input hides the details panel and skips loading places entirely.
     */
    fun showProduct(fulfilmentOptions: FulfilmentOptions?, storeId: String, product: Product?) {
        val aisleNumber = fulfilmentOptions?.inStore?.aisleNumber
        if (fulfilmentOptions != null &&
            aisleNumber != null &&
            product != null &&
            product.description != null) {

            // Stored before loadPlaces because onPlacesLoaded reads it.
            this.fulfilmentOptions = fulfilmentOptions

            productLocationUseCase.loadPlaces(storeId, this)
            view.showProductDetails(
                fulfilmentOptions.inStore!!.aisleNumber!!,
                product.getPrimaryImage(),
                product.description!!
            )
        } else {
            view.hideProductDetails()
        }
    }
}
