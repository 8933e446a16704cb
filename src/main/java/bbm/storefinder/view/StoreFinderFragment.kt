/*
 * Runs the store finder screen: a map plus a bottom-sheet list of stores, with a search bar and a
 * locate button, acting as the view that StoreFinderPresenter drives. User taps, map camera moves,
 * list selections and activity results are turned into presenter calls, and the presenter answers
 * through the view methods here, which update the binding, the map helper or the list adapter. On
 * view creation the bottom sheet, list, button and toolbar mode are set up, then a location fetch
 * starts. initMap loads the map asynchronously, and onMapReady hands it to the helper before
 * resuming the presenter. The shared bottomSheetBehaviour is assigned only during view setup, so
 * every method using it needs onViewCreated to have run first.
 */
package bbm.storefinder.view

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager

import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarMode
import bbm.storefinder.R
import app.ui.binding6.PlaceSearchBinding as FragmentStoreFinderBinding

import storelist.StoreFinderTracker
import storelist.StoreListDividerDecoration

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_DRAGGING
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.velnerix.bbm.app.base.StatefulFragment
import com.velnerix.bbm.app.base.viewBinding
import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.permission.PermissionCallbacks
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.place.model.BoundingBox
import com.velnerix.bbm.place.model.Location
import com.velnerix.bbm.placesearch.view.PlaceSearchActivity

import app.map.cluster.MapsHelper
import store.locator.StoreFinderPresenter
import storefinder.LayoutIds
import storefinder.StoreFinderView
import storefinder.ViewIds

import javax.inject.Inject

class StoreFinderFragment : StatefulFragment(), StoreFinderView, OnMapReadyCallback, StoreFinderTracker.Callback, MapsHelper.MapsListener {

    @Inject
    lateinit var presenter: StoreFinderPresenter
    @Inject
    lateinit var mainToolbarSet: MainToolbarSet
    @Inject
    lateinit var mapsHelper: MapsHelper
    @Inject
    lateinit var storeItemRecyclerAdapter: StoreFinderTracker
    @Inject
    lateinit var alertDialogBuilder: AlertDialog.Builder
    /**
     * Not injected: assigned in setUpBottomSheet, and only when the binding is present, so reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var bottomSheetBehaviour: BottomSheetBehavior<*>
    @Inject
    lateinit var featureFlagsRepository: FeatureFlagRepository
    @Inject
    lateinit var locationPermissionManager: PermissionCallbacks

    /**
     * Always read with safe calls, so view updates are skipped without error whenever it yields
     * null.
     */
    val binding by viewBinding(FragmentStoreFinderBinding::bind)

    /**
     * Cached toolbar mode returned by getToolbarConfig; it is recomputed only by updateTitleMode.
     */
    private var toolbarConfig: ToolbarMode = ToolbarMode.TOP_LEVEL_TITLE

    override fun getToolbarConfig() = toolbarConfig

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Slide progress is ignored
        }

        // Dragging hides the button, while collapsing or hiding shows it again; expanded and any
        // other state leave it as it is, so after a drag to expanded it stays hidden.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                STATE_DRAGGING -> hideFab()
                STATE_COLLAPSED, STATE_HIDDEN -> showFab()
                else -> return
            }
        }
    }

    override fun collapseSheet() {
        bottomSheetBehaviour.setState(STATE_COLLAPSED)
    }

    override fun getTitle(): String = getString(R.string.store_finder_title)

    override fun getToolbar(): MainToolbarSet = mainToolbarSet

    override val layoutResId: Int
        get() = LayoutIds.fragmentStoreFinder

    override fun showStoreSavedToast() {
        Toast.makeText(context, R.string.store_finder_store_saved, Toast.LENGTH_SHORT).show()
    }

    override fun confirmOpenAppSettings() {
        showConfirmDialog(R.string.store_finder_clear_history_title, R.string.store_finder_clear_history_message) { presenter.hideDialog() }
    }

    /**
     * Swaps the main content for the title text; nothing here reverses it.
     */
    override fun showLoading() {
        binding?.apply {
            contentFrame.visibility = View.GONE
            titleText.visibility = View.VISIBLE
        }
    }

    override fun openLocationSettings() {
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    override fun showSpinner() {
        binding?.loaderImage?.visibility = View.VISIBLE
    }

    override fun setSearchText(placeName: String) {
        binding?.searchBar?.text = placeName
    }

    override fun showLocationError() {
        Toast.makeText(context, R.string.store_finder_location_error, Toast.LENGTH_SHORT).show()
    }

    override fun confirmOpenLocationSettings() {
        showConfirmDialog(R.string.store_finder_remove_store_title, R.string.store_finder_remove_store_message) { presenter.showLoadingIndicator() }
    }

    override fun onStoreSelected(store: Store) = presenter.openStoreDetails(store)

    override fun onCameraMoved(cameraBoundingBox: BoundingBox) {
        presenter.searchStoresInArea(cameraBoundingBox)
    }

    override fun showStoresOnMap(stores: List<Store>) {
        mapsHelper.showStoresOnMap(stores)
    }

    override fun showPlaceholderSearchText() {
        binding?.searchBar?.text = getString(R.string.store_finder_search_placeholder)
    }

    override fun hideSpinner() {
        binding?.loaderImage?.visibility = View.GONE
    }

    /**
     * Does nothing when detached or when the view is gone. The current search bar text pre-fills
     * the search screen, and the chosen place comes back through onActivityResult under
     * PLACE_SEARCH_REQUEST_CODE.
     */
    override fun openPlaceSearch() {
        val hostActivity = activity ?: return
        val binding = binding ?: return

        val intent = PlaceSearchActivity.createIntent(hostActivity, binding.searchBar.text)
        startActivityForResult(intent, PLACE_SEARCH_REQUEST_CODE)
    }

    /**
     * New stores replace the adapter data, and the sheet drops to its peek height; if the state
     * actually changes, the sheet callback also shows the button.
     */
    override fun showStoreList(stores: List<Store>) {
        storeItemRecyclerAdapter.setStores(stores)
        bottomSheetBehaviour.setState(STATE_COLLAPSED)
    }

    override fun openStoreDetails(store: Store) {
        context?.let { startActivity(activityIntentProvider.getDeepLinkIntent(it, store.id)) }
    }

    /**
     * When the sheet is expanded, the call is absorbed by collapsing it and scrolling the list
     * back to the top, returning true. In any other state it returns false and changes nothing.
     */
    override fun shouldKeepAlive() = if (bottomSheetBehaviour.state == STATE_EXPANDED) {
        bottomSheetBehaviour.setState(STATE_COLLAPSED)
        binding?.recyclerView?.scrollToPosition(0)
        true
    } else {
        false
    }

    /**
     * Pending loads are cancelled before the base class finishes.
     */
    override fun onFinish() {
        presenter.cancelLoads()
        super.onFinish()
    }

    /**
     * Results are tracked only after the base dismissal has run.
     */
    override fun onDismiss2() {
        super.onDismiss2()
        presenter.trackStoreFinderResults()
    }

    override fun showErrorToast() {
        Toast.makeText(context, R.string.store_finder_error, Toast.LENGTH_SHORT).show()
    }

    /**
     * requireContext throws if the fragment is detached, and the cast fails if that id does not
     * hold a SupportMapFragment. The map arrives later in onMapReady.
     */
    override fun initMap() {
        MapsInitializer.initialize(requireContext())
        val mapFragment = childFragmentManager.findFragmentById(ViewIds.mapFragment) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    override fun showMapLoading() = mapsHelper.showMapLoading()

    override fun openAppSettings() {
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context?.packageName, null)))
    }

    /**
     * A place result counts only when it is OK and carries data. The location-settings result is
     * handled for every result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == PLACE_SEARCH_REQUEST_CODE &&
                    resultCode == Activity.RESULT_OK &&
                    data != null -> handlePlaceResult(data)

            requestCode == LOCATION_PERMISSION_REQUEST_CODE -> handleLocationResult(resultCode)
        }
    }

    override fun onDestroy() {
        presenter.cancelAllRequests()
        super.onDestroy()
    }

    /**
     * The helper gets the map before the presenter resumes, so any store drawing the presenter
     * then asks for has a map to draw on.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mapsHelper.setGoogleMap(googleMap)
        presenter.onResume()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        locationPermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * The bottom sheet must be set up first, because setUpFabAndCallback registers on
     * bottomSheetBehaviour.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpBottomSheet()
        setUpRecycler()
        setUpFabAndCallback()
        updateTitleMode()

        binding?.apply {
            searchBar.setOnClickListener { onSearchBarClicked(it) }

            fab.setOnClickListener { onLocateClicked(it) }
        }

        presenter.startLocationFetch()
    }

    /**
     * The resolution uses LOCATION_PERMISSION_REQUEST_CODE so its outcome reaches
     * handleLocationResult. If it cannot be sent, that is treated like a denial.
     */
    override fun resolveLocationSettings(e: ResolvableApiException) {
        try {
            startIntentSenderForResult(e.resolution.intentSender, LOCATION_PERMISSION_REQUEST_CODE, null, 0, 0, 0, null)
        } catch (sendException: IntentSender.SendIntentException) {
            presenter.notifyPermissionDenied()
        }
    }

    override fun showStoreSearchError() {
        binding?.apply {
            // The heading embeds the current search bar text, so the query the user searched for
            // appears in the error title.
            val errorMessage = getString(R.string.store_finder_error_title, searchBar.text)
            showErrorPage(errorMessage, getString(R.string.store_finder_error_message), getString(R.string.store_finder_error_button))
        }
    }

    /**
     * The error page button retries the search at the last known location.
     */
    override fun onErrorAction() = presenter.refreshStoresAtLastLocation()

    override fun updateStoresOnMap(stores: List<Store>) {
        mapsHelper.updateStoresOnMap(stores)
    }

    override fun onStoreChosen(store: Store) {
        presenter.openStoreDetails(store)
    }

    override fun hideMapLoading() {
        mapsHelper.hideMapLoading()
    }

    private fun hideFab() {
        binding?.fab?.apply {
            // Only the scale shrinks to zero over 300 ms; visibility is untouched, so the button
            // keeps its place in the layout.
            animate()?.scaleX(0f)?.scaleY(0f)?.setDuration(300)?.start()
        }
    }

    private fun onSearchBarClicked(view: View) {
        searchStores()
    }

    private fun onLocateClicked(view: View) {
        locateUser()
    }

    private fun searchStores() {
        presenter.openStoreMap()
    }

    private fun locateUser() {
        presenter.startLocationRequest()
    }

    /**
     * The sheet is the store list itself and starts hidden. Touching the divider hides it, and the
     * listener returns false so the touch is not consumed.
     */
    private fun setUpBottomSheet() {
        binding?.apply {
            bottomSheetBehaviour = BottomSheetBehavior.from(recyclerView)
            bottomSheetBehaviour.isHideable = true
            bottomSheetBehaviour.setState(STATE_HIDDEN)

            divider.setOnTouchListener { _, _ ->
                bottomSheetBehaviour.setState(STATE_HIDDEN)
                false
            }

            // Peek height is a quarter of the fragment's height, measured once before the first draw
            view?.let { rootView ->
                rootView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // For a root view 1600 px tall, the peek height is (1600 * 0.25).toInt() =
                        // 400 px. The listener removes itself so later draws keep that value, and
                        // returning true lets this draw go ahead.
                        bottomSheetBehaviour.setPeekHeight((rootView.height * 0.25).toInt())
                        rootView.viewTreeObserver.removeOnPreDrawListener(this)
                        return true
                    }
                })
            }
        }
    }

    /**
     * Enabling CHANGING animates size changes inside the search frame. The sheet callback is added
     * once for each view creation.
     */
    private fun setUpFabAndCallback() {
        binding?.apply {
            fab.visibility = View.VISIBLE
            searchFrame.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        }

        bottomSheetBehaviour.addBottomSheetCallback(bottomSheetCallback)
    }

    private fun setUpRecycler() {
        binding?.recyclerView?.apply {
            // The list's own size does not depend on its contents, so adapter updates skip a full
            // relayout.
            setHasFixedSize(true)

            layoutManager = LinearLayoutManager(context)
            addItemDecoration(StoreListDividerDecoration(context))

            adapter = storeItemRecyclerAdapter
        }
    }

    /**
     * Both the name and the location extras must be present; if either is missing, the result is
     * dropped without notice.
     */
    private fun handlePlaceResult(data: Intent) {
        val placeName = data.getStringExtra(INTENT_PLACE_NAME)
        val location = data.getParcelableExtra<Location>(INTENT_PLACE_LOCATION)

        if (placeName != null && location != null) {
            presenter.selectPlace(placeName, location)
        }
    }

    /**
     * Result codes other than OK and CANCELED are ignored.
     */
    private fun handleLocationResult(resultCode: Int) {
        when (resultCode) {
            Activity.RESULT_OK -> presenter.requestLocationAgain()
            Activity.RESULT_CANCELED -> presenter.notifyPermissionDenied()
        }
    }

    private fun showFab() {
        binding?.fab?.apply {
            animate()?.scaleX(1f)?.scaleY(1f)?.setDuration(300)?.start()
        }
    }

    override fun updateTitleMode() {
        // The FendeMex flag is read each time this runs, including on every view creation.
        toolbarConfig = when {
            // Enabled gives TITLE, otherwise TOP_LEVEL_TITLE; the toolbar reads this through
            // getToolbarConfig.
            featureFlagsRepository.isEnabled(FeatureFlag.FendeMex) -> ToolbarMode.TITLE
            else -> ToolbarMode.TOP_LEVEL_TITLE
        }
    }

    /**
     * The injected builder is reused, so each call overwrites its title, message and buttons
     * before showing. Only the positive button runs the callback, and the null negative listener
     * just dismisses the dialog.
     */
    private fun showConfirmDialog(heading: Int, message: Int, onPositive: () -> Unit) {
        alertDialogBuilder
            .setTitle(heading)
            .setMessage(message)
            .setPositiveButton(R.string.store_finder_dialog_positive) { _, _ -> onPositive() }
            .setNegativeButton(R.string.store_finder_dialog_negative, null)
            .show()
    }

    companion object {

        /**
         * The two request codes must stay distinct, since onActivityResult routes results by them.
         */
        private const val PLACE_SEARCH_REQUEST_CODE = 110
        private const val LOCATION_PERMISSION_REQUEST_CODE = 230
        /**
         * Extra keys that handlePlaceResult reads from the returned search intent.
         */
        private const val INTENT_PLACE_NAME = "INTENT_PLACE_NAME"
        private const val INTENT_PLACE_LOCATION = "INTENT_PLACE_LOCATION"

        /**
         * Takes no arguments; dependencies are supplied by injection after creation.
         */
        fun newInstance(): StoreFinderFragment {
            return StoreFinderFragment()
        }
    }
}
