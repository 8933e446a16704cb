/*
 * Shows one store's venue map with a marker at a product's shelf place. onCreate reads the store
 * id, fulfilment options and product from the extras that createIntent writes. initMap then sets
 * map gestures, starts the venue load and asks the presenter to show the product. The presenter
 * answers through the View2 methods: store name and floor button after the venue loads, the marker
 * once both venue and a matching place are known, and the details panel straight away. A failed
 * venue load shows a toast and leaves the screen.
 */
package bbm.instoremap.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import bbm.instoremap.InStoreMapContract
import bbm.instoremap.R
import bbm.instoremap.presenter.InStoreMapPresenter
import com.velnerix.bbm.app.base.injection.BaseActivity
import com.velnerix.bbm.app.base.injection.BaseContract
import com.velnerix.bbm.app.domain.model.FulfilmentOptions
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.net.image.ImageLoader
import com.velnerix.bbm.app.utils.IntentUtils
import com.torreria.PIContext
import com.torreria.feeds.PlaceEntity
import com.torreria.maps.CameraCallback
import com.torreria.maps.MapView
import com.torreria.maps.OnZoneSelectorZoneChangeListener
import com.torreria.maps.PILocation
import com.torreria.maps.PIMap
import com.torreria.maps.Venue
import com.torreria.maps.Zone
import com.torreria.maps.model.CameraPosition
import com.torreria.maps.model.MarkerOptions
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_in_store_map.*

private const val INTENT_INSTORE_ID = "INTENT_INSTORE_ID"
private const val INTENT_INSTORE_EAN = "INTENT_INSTORE_EAN"
private const val INTENT_INSTORE_PRODUCT = "INTENT_INSTORE_PRODUCT"

class InStoreMapActivity : BaseActivity(), InStoreMapContract.View2, OnZoneSelectorZoneChangeListener {

    @Inject
    lateinit var presenter: InStoreMapPresenter

    @Inject
    internal lateinit var piContext: PIContext

    @Inject
    internal lateinit var imageLoader: ImageLoader

    /**
     * Returns the same injected instance that initMap uses, so the base class and the map share
     * one presenter.
     */
    override fun createPresenter(): BaseContract.Presenter {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        com.b.a.c.a_2.a(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_in_store_map)

        val intent = intent
        val storeId = intent.getStringExtra(INTENT_INSTORE_ID)
        val fulfilmentOptions = intent.getParcelableExtra<FulfilmentOptions>(INTENT_INSTORE_EAN)
        val product = intent.getParcelableExtra<Product>(INTENT_INSTORE_PRODUCT)

        // The store id must be present, as createIntent ensures; a null id throws here. Null
        // fulfilment options or product are passed on and make the presenter hide the details
        // panel.
        initMap(storeId!!, fulfilmentOptions, product)
    }

    /**
     * Keeps the floor button label in step with the zone picked in the selector.
     */
    override fun onNewZoneSelected(mapView: MapView, zone: Zone) {
        // Set the FloorButton to the current floor/zone
        floorButton.text = zone.name
    }

    override fun onZoneChange(mapView: MapView, zone: Zone) {
        // needed for overriding
    }

    /**
     * Reached only for venues with more than one zone; a click opens the zone selector starting at
     * the venue's current zone.
     */
    override fun showFloorButton(venue: Venue) {
        floorButton.visibility = View.VISIBLE
        floorButton.setOnClickListener { view ->
            com.b.a.c.a_2.a(view)
            try {
                venueMap.showZoneSelectorInternal(venue.currentZone, true, true)
            } finally {
                com.b.a.c.a_2.a()
            }
        }
    }

    /**
     * Builds a pixel position in the place's venue and zone and a marker tagged with the place id,
     * then moves the camera there; tint and marker are applied only inside the camera callback.
     */
    override fun showProductLocation(productLocation: PlaceEntity, venue: Venue) {
        val location = PILocation.Builder()
            .x(productLocation.locationPixelX)
            .y(productLocation.locationPixelY)
            .venue(productLocation.venueId)
            .zone(productLocation.zoneId)
            .build()

        val markerOptions = MarkerOptions().apply {
            markerDrawable(getDrawable(R.drawable.ic_marker_in_store_map))
            location(location)
            tag(productLocation.id)
        }

        // If the place's zone id is not found in this venue, nothing happens: no camera move, no
        // tint and no marker.
        val zone = venue.findZoneByUUID(productLocation.zoneId)
        if (zone != null) {
            venueMap.animateCameraWithZoneSelector(
                CameraPosition.Builder()
                    .zone(zone)
                    .pointInZone(location.mapPoint)
                    .build(),
                CameraCallback {
                    // Get the '@attr/bbm__themePrimaryBrandColor' themed color in ARGB format
                    val typedValue = TypedValue()
                    // Passing true resolves references, so data holds the final ARGB color rather
                    // than a resource id.
                    theme.resolveAttribute(R.attr.bbm__themePrimaryBrandColor, typedValue, true)
                    val color = typedValue.data

                    // Set up the venue tint
                    venueMap.setTintForShortVpu(
                        productLocation.shortVpu,
                        color
                    )

                    // Avoid adding the same marker twice
                    val existingMarker = venueMap.getMarkerByTag(productLocation.id)
                    // The tag lookup keeps a repeated call for the same place id from dropping a
                    // second marker.
                    if (existingMarker == null) {
                        venueMap.addMarker(
                            markerOptions,
                            null,
                            PIMap.AddMarkerAnimation.DROP
                        )
                    }
                })
        }
    }

    /**
     * Called when the venue fails to load; after the short toast the screen is left through back
     * navigation.
     */
    override fun showError() {
        Toast.makeText(
            this,
            getString(R.string.generic_fail_title),
            Toast.LENGTH_SHORT
        ).show()
        onBackPressed()
    }

    override fun showStoreName(storeName: String) {
        // Installs the toolbar on each call; the back arrow and title are set only if an action
        // bar results.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.let { actionBar ->
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.title = storeName
        }
    }

    /**
     * The aisle number is passed as text into the aisle string resource, so 12 becomes "12"; the
     * image uses a square size from the image height dimension.
     */
    override fun showProductDetails(aisleNumber: Int, image: String, description: String) {
        inStoreMapProductDetailsView.visibility = View.VISIBLE
        inStoreMapProductTitle.text = description

        // Resolve the aisle string
        inStoreMapAisleTextView.text = getString(R.string.aisle, aisleNumber.toString())

        // Load the image
        val imageSize = resources.getDimensionPixelSize(R.dimen.in_store_map_product_image_height)
        // The same pixel size fills both the width and height placeholders of the image URL, with
        // loading and error drawables as fallbacks.
        imageLoader.load(
            IntentUtils.replaceSizePlaceholders(this, imageSize, imageSize, image),
            R.drawable.ic_image_loading,
            R.drawable.ic_image_error,
            inStoreMapProductImage
        )
    }

    /**
     * Used when the fulfilment options, their aisle number, the product or its description is
     * missing.
     */
    override fun hideProductDetails() {
        inStoreMapProductDetailsView.visibility = View.GONE
    }

    private fun initMap(storeId: String, fulfilmentOptions: FulfilmentOptions?, product: Product?) {
        venueMap.setOnZoneSelectorChangeListener(this)

        venueMap.uiSettings.apply {
            isRotateGestureToRotateEnabled = true
            isDragToPanEnabled = true
            isPinchToZoomEnabled = true
            setVerticalDragToTiltEnabled(true)
        }

        // The presenter is passed in and implements VenueCallback, so the loaded venue or the load
        // error reaches onVenueLoaded or onVenueLoadError.
        venueMap.loadVenue(
            this,
            piContext,
            this,
            storeId,
            presenter,
            null,
            null
        )

        // Starts the places load apart from the venue load; whichever ends first, the presenter
        // keeps a matched place until the venue is there.
        presenter.showProduct(fulfilmentOptions, storeId, product)
    }

    companion object {
        /**
         * Writes the same keys onCreate reads; only storeId must be non-null.
         */
        fun createIntent(context: Context, storeId: String, fulfilmentOptions: FulfilmentOptions?, product: Product?): Intent {
            return Intent(context, InStoreMapActivity::class.java).apply {
                putExtra(INTENT_INSTORE_ID, storeId)
                putExtra(INTENT_INSTORE_EAN, fulfilmentOptions)
                putExtra(INTENT_INSTORE_PRODUCT, product)
            }
        }
    }
    override fun onDestroy() {
        com.b.a.c.a_2.i(this)
        super.onDestroy()
    }

    override fun onPause() {
        com.b.a.c.a_2.g(this)
        super.onPause()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        com.b.a.c.a_2.b(this)
        super.onPostCreate(savedInstanceState)
    }

    override fun onPostResume() {
        com.b.a.c.a_2.f(this)
        super.onPostResume()
    }

    override fun onRestart() {
        com.b.a.c.a_2.d(this)
        super.onRestart()
    }

    override fun onResume() {
        com.b.a.c.a_2.e(this)
        super.onResume()
    }

    override fun onStart() {
        com.b.a.c.a_2.c(this)
        super.onStart()
    }

    override fun onStop() {
        com.b.a.c.a_2.h(this)
        super.onStop()
    }

}
