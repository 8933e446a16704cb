/*
 * Shows the place search screen and serves as the view for PlaceSearchPresenter. Text typed in the
 * search bar goes to the presenter, which calls back to show progress, place lists, idle or error
 * messages. Picking a prediction in the adapter is passed back to the presenter. When a place and
 * location are chosen, finishWithPlace returns them to the caller as a RESULT_OK intent and closes
 * the screen. Location problems are handled through confirm dialogs, the system settings screens
 * and a resolvable settings dialog whose answer comes back in onActivityResult.
 */
package com.velnerix.bbm.placesearch.view

import com.velnerix.bbm.placesearch.view.adapter.PlaceListAdapterBase as LocationDialogNavigator
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.common.api.ResolvableApiException
import com.velnerix.bbm.app.base.ActivityViewBindingDelegate
import com.velnerix.bbm.app.base.activity.BaseActivity
import com.velnerix.bbm.app.net.model.woosmap.localities.AutocompletePredictionDetails
import com.velnerix.bbm.app.permission.PermissionCallbacks
import com.velnerix.bbm.app.utils.KeyboardUtils
import com.velnerix.bbm.place.model.Location
import com.velnerix.bbm.placesearch.R
import databinding.SearchActivityBinding as ActivityPlaceSearchBinding
import javax.inject.Inject
import presentation.PlaceSearchPresenter
import presentation.PlaceSearchView

class PlaceSearchActivity : BaseActivity(), PlaceSearchView, LocationDialogNavigator.Callback {

    companion object {
        /**
         * Request code for the location-settings resolution dialog; onActivityResult matches it to
         * route the user's answer to the presenter.
         */
        private const val REQUEST_CHECK_SETTINGS = 230

        /**
         * The search term travels in on the launching intent, while the place name and location
         * travel back on the result intent.
         */
        private const val INTENT_SEARCH_TERM = "INTENT_SEARCH_TERM"
        private const val INTENT_PLACE_NAME = "INTENT_PLACE_NAME"
        private const val INTENT_PLACE_LOCATION = "INTENT_PLACE_LOCATION"

        /**
         * searchTerm may be null, in which case handleSearchTermExtra starts no initial search.
         */
        fun createIntent(context: Context, searchTerm: String?): Intent {
            val intent = Intent(context, PlaceSearchActivity::class.java)
            intent.putExtra(INTENT_SEARCH_TERM, searchTerm)
            return intent
        }
    }

    val binding: ActivityPlaceSearchBinding by ActivityViewBindingDelegate(this, ActivityPlaceSearchBinding::inflate)


    @Inject
    lateinit var presenter: PlaceSearchPresenter

    @Inject
    lateinit var placeItemRecyclerAdapter: LocationDialogNavigator

    @Inject
    lateinit var locationPermissionManager: PermissionCallbacks

    @Inject
    lateinit var alertDialogBuilder: AlertDialog.Builder

    /**
     * The caller receives both extras with RESULT_OK; putExtra needs Location to be a Parcelable
     * or Serializable type.
     */
    private fun finishWithPlace(placeName: String, location: Location) {
        val intent = Intent()
        intent.putExtra(INTENT_PLACE_NAME, placeName)
        intent.putExtra(INTENT_PLACE_LOCATION, location)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun handleSearchTermExtra() {
        val searchTerm = intent.getStringExtra(INTENT_SEARCH_TERM)

        // A search starts only when the extra is present and differs from the R.string.a text.
        // That same text is the place name showSelectedLocation returns, so launching with it
        // starts no search.
        if (searchTerm != null && searchTerm != getString(R.string.a)) {
            presenter.onInitialSearchTermSet(searchTerm)
        }
    }

    private fun showMessage(heading: String, body: String) {
        // Old results are cleared before the list is hidden, so stale rows do not reappear when
        // hideErrorMessage shows the recycler view again.
        placeItemRecyclerAdapter.clearPlaceItems()

        binding.recyclerView.visibility = View.INVISIBLE

        // The heading is written to cancelButton and the body to subtitleView; searchBarLayout is
        // made visible here and hidden again by hideErrorMessage.
        binding.searchBarLayout.visibility = View.VISIBLE
        binding.cancelButton.setText(heading)
        binding.subtitleView.setText(body)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@PlaceSearchActivity)
            adapter = placeItemRecyclerAdapter
        }
    }

    private fun setupSearchBar() {
        binding.searchBarView.apply {
            onBackSelectedListener = { finish() }
            // Every text change is forwarded to the presenter as is; no trimming or length check
            // happens here.
            onTextChangeListener = { search: String -> presenter.onSearchTextChanged(search) }
        }
    }

    private fun showConfirmDialog(
        headerResId: Int,
        bodyResId: Int,
        function: () -> Unit
    ) {
        // The same injected builder is reused for every dialog, so each call overwrites the
        // previous title, message and buttons before showing. The positive button runs the
        // supplied function, and the negative button has a null listener, so it only dismisses.
        alertDialogBuilder
            .setTitle(headerResId)
            .setMessage(bodyResId)
            .setPositiveButton(R.string.g) { _: DialogInterface, _: Int ->
                function()
            }
            .setNegativeButton(R.string.f, null)
            .show()
    }

    override fun showSelectedLocation(location: Location) {
        // A current-location pick always uses the R.string.a text as the place name instead of a
        // looked-up name.
        val placeName = this@PlaceSearchActivity.getString(R.string.a)
        finishWithPlace(placeName, location)
    }

    override fun showLocationError() {
        showConfirmDialog(
            R.string.i,
            R.string.j
        ) { presenter.onPermissionRequested() }
    }

    override fun showLocationUnavailable() {
        // Started without a result request, so nothing comes back to onActivityResult; on return,
        // onResume notifies the presenter again.
        startActivity(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    override fun showLocationPermissionDenied() {
        showConfirmDialog(
            R.string.p,
            R.string.o
        ) { presenter.onClose() }
    }

    override fun createPresenter(): PlaceSearchPresenter = presenter

    override fun hideKeyboard() = KeyboardUtils.hideKeyboard(this)

    override fun setSearchTerm(searchTerm: String) {
        binding.searchBarView.text = searchTerm
    }

    override fun showServiceError() = showMessage(getString(R.string.e), getString(R.string.d))

    override fun hideProgress() {
        binding.container.visibility = View.GONE
    }

    /**
     * Items of any other type are dropped. For example, a list of three items with one of another
     * type shows two rows.
     */
    override fun showPlaces(places: List<Any>) =
        placeItemRecyclerAdapter.updatePlaceItems(places.filterIsInstance<AutocompletePredictionDetails>())

    override fun selectPlace(placeName: String, location: Location) =
        finishWithPlace(placeName, location)

    override fun onPlaceSelected(place: AutocompletePredictionDetails) {
        presenter.onPredictionSelected(place)
    }

    override fun showError() {
        Toast.makeText(
            this@PlaceSearchActivity,
            R.string.h,
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Opens this app's details page in system settings, with the URI built from packageName, and
     * does not finish the activity.
     */
    override fun close() {
        startActivity(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", packageName, null)
            )
        )
    }

    override fun showIdleState() =
        showMessage(getString(R.string.b), getString(R.string.c))

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only REQUEST_CHECK_SETTINGS is handled: RESULT_OK calls onLocationButtonClicked,
        // RESULT_CANCELED calls onFailure, and any other result code is ignored.
        when (requestCode) {
            REQUEST_CHECK_SETTINGS -> when (resultCode) {
                Activity.RESULT_OK -> presenter.onLocationButtonClicked()
                Activity.RESULT_CANCELED -> presenter.onFailure()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The search bar and recycler view are wired before handleSearchTermExtra, so an initial
        // search has an adapter ready to receive its results.
        setupSearchBar()
        setupRecyclerView()
        handleSearchTermExtra()
    }

    override fun onDestroy() {
        // The presenter is cancelled before the activity's own teardown in super.onDestroy.
        presenter.cancel()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Permission results go to the injected PermissionCallbacks rather than straight to the
        // presenter.
        locationPermissionManager.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
    }

    override fun onResume() {
        super.onResume()

        presenter.onResume()
    }

    override fun resolveLocationSettings(e: ResolvableApiException) {
        try {
            // Show the resolution dialog; the result arrives in onActivityResult().
            startIntentSenderForResult(
                e.resolution.intentSender,
                REQUEST_CHECK_SETTINGS,
                null,
                0,
                0,
                0,
                null
            )
        } catch (sendEx: IntentSender.SendIntentException) {
            // If the resolution intent cannot be sent, the presenter gets the same onFailure as a
            // cancelled settings dialog.
            presenter.onFailure()
        }
    }

    override fun clearPlaces() {
        placeItemRecyclerAdapter.clearPlaceItems()
    }

    override fun hideErrorMessage() {
        // Reverses the visibility changes made by showMessage, but does not restore the items that
        // showMessage cleared.
        binding.searchBarLayout.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE

    }

    override fun showSearchError(searchTerm: String) =
        showMessage(getString(R.string.m, searchTerm), getString(R.string.n))

    override fun showProgress() {
        binding.container.visibility = View.VISIBLE
    }

    val hint: String
        get() = presenter.getPricingMessageResId()?.let { getString(it) } ?: ""

    override fun onCurrentLocationSelected() = presenter.onLocationRequestStarted()
}
