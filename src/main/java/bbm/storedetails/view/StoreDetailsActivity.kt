package bbm.storedetails.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager

import bbm.storedetails.R.string

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.velnerix.bbm.app.base.StatefulActivity
import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.utils.IntentResolver
import com.velnerix.bbm.app.utils.ExternalIntents.createDialIntent
import com.velnerix.bbm.app.utils.ExternalIntents.createMapIntent
import com.velnerix.bbm.app.utils.IntentUtils.openUrl
import com.velnerix.bbm.app.utils.setFormattedHtmlResource
import com.velnerix.bbm.app.utils.urlspan.LinkTransformationMethod
import com.velnerix.bbm.app.utils.urlspan.UrlClickListener
import com.velnerix.bbm.extension.isNotNull
import com.velnerix.bbm.extension.isVisible
import com.velnerix.bbm.extension.setTextOrHide
import com.velnerix.bbm.extension.setVisibleIf
import store.details.AbstractContactAdapter
import store.details.AbstractRegularOpeningHoursAdapter
import store.details.AbstractSeasonalOpeningHoursAdapter
import bbm.basket.binding.BasketScreenBinding
import app.config2.AppConfig2 as IAppConfig
import storelocator.BasketLayoutIds
import storelocator.BasketResourceIds
import storelocator.ImageResources
import storelocator.StoreMapView
import storelocator.StoreView
import storelocator.TitleResources
import app.android.ext.drawableToBitmap
import connection.ClickTracer
import com.velnerix.bbm.app.webview.ContentWebViewClient as KingfisherWebViewClient
import javax.inject.Inject
import javax.inject.Named

/** Stateful Activity to display [Store] details */
class StoreDetailsActivity :
    StatefulActivity(),
    StoreMapView,
    OnMapReadyCallback,
    KingfisherWebViewClient.WebViewCallback,
    UrlClickListener {

    companion object {
        private const val INTENT_EXTRA_STORE_ID = "INTENT_EXTRA_STORE_ID"

        /** Create an intent to open StoreDetailsActivity for the given store */
        fun createIntent(context: Context, storeId: String) =
            Intent(context, StoreDetailsActivity::class.java).apply {
                // storeIdLazy reads the id back under this key, so intents built elsewhere must
                // use the same key with a String value.
                putExtra(INTENT_EXTRA_STORE_ID, storeId)
            }
    }

    // region Used Injected Values
    @Inject lateinit var appConfig: IAppConfig
    @Inject lateinit var presenter: StoreView
    @Inject lateinit var storeOpeningHoursAdapter: AbstractRegularOpeningHoursAdapter
    @Inject @field:Named("openingTimesMapper") lateinit var additionalOpeningHoursAdapter: AbstractRegularOpeningHoursAdapter
    @Inject lateinit var departmentStoreContactItemsAdapter: AbstractContactAdapter<*>
    @Inject @field:Named("fallbackContactAdapter") lateinit var additionalStoreContactItemsAdapter: AbstractContactAdapter<*>
    @Inject lateinit var seasonalOpeningHoursAdapter: AbstractSeasonalOpeningHoursAdapter
    @Inject lateinit var intentResolver: IntentResolver
    @Inject lateinit var kingfisherWebViewClient: KingfisherWebViewClient
    // endregion

    @Suppress("UseIfInsteadOfWhen")
    private val storeIdLazy: String by lazy {
        // Only a String extra is accepted. A missing extra or one of another type throws
        // IllegalArgumentException with the key as its message, on first access from
        // loadStoreDetails in onCreate.
        when (val extra = intent?.extras?.get(INTENT_EXTRA_STORE_ID)) {
            is String -> extra
            else -> throw IllegalArgumentException(INTENT_EXTRA_STORE_ID)
        }
    }

    override val layoutResId = BasketLayoutIds.LAYOUT_RES
    override fun onEmptyAction() {}

    override fun createPresenter() = presenter

    private val bindingLazy by lazy {
        // Bound on first access and reused afterwards, so every section shares one binding.
        BasketScreenBinding.bind(contentView)
    }

    /** Map instance that was loaded asynchronously */
    private var googleMap: GoogleMap? = null

    /** Web views currently added to the details layout for WCMS content */
    private val wcmsWebViews = mutableListOf<WebView>()

    /** Sets up the required view data for rendering */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The base setup runs first because the steps below look up views such as the toolbar.
        super.onCreate(savedInstanceState)

        setupToolbar()
        setupStoreOpeningHoursList()
        setupSeasonalOpeningHoursList()
        setupAdditionalOpeningHoursList()
        setupAdditionalContactsList()
        setupDepartmentContactsList()
        bindClickListeners()
        // Called last so every list adapter and click listener is attached before the presenter
        // can call back with store data.
        loadStoreDetails()
    }

    override fun onDestroy() {
        // The presenter is told before the base class tears the activity down.
        presenter.onDestroy()

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        presenter.onResume()
    }

    /** Initialise map view */
    override fun onMapReady(googleMap: GoogleMap) {
        // Store for usage
        this.googleMap = googleMap
        // Disable default toolbar
        googleMap?.uiSettings?.isMapToolbarEnabled = false
        // Optionally call any steps which require the map to be ready
        presenter.onShowOnMapClicked()
    }

    /** Load and render the given store object */
    override fun openStore(store: Store) {
        // The map is only created once a store is rendered, and GoogleMap arrives later through
        // onMapReady. Until then googleMap is null, so showLocationUpdate adds no marker and moves
        // no camera.
        initMap()

        presenter.onStoreLoaded(store)
    }

    /** Initialise the map view */
    private fun initMap() {
        with(bindingLazy) {
            // The map view gets no saved state, so it starts fresh on each store render.
            map.onCreate(null)
            map.getMapAsync(this@StoreDetailsActivity)
        }
    }

    /** Tell the UI to add a marker represented by the given coordinates */
    override fun showLocationUpdate(lat: Double, lng: Double) {
        val coordinates = LatLng(lat, lng)

        val storeLogo = BitmapDescriptorFactory.fromBitmap(drawableToBitmap(ImageResources.LOGO_RES))
        val marker = MarkerOptions().position(coordinates).icon(storeLogo)
        // The zoom level comes from an integer resource, converted to the float the camera API
        // takes.
        val update = CameraUpdateFactory.newLatLngZoom(coordinates, resources.getInteger(TitleResources.TITLE_RES).toFloat())

        // Both calls do nothing while googleMap is still null.
        googleMap?.addMarker(marker)
        googleMap?.moveCamera(update)
    }

    /** Attach click listeners for view events */
    private fun bindClickListeners() {
        with(bindingLazy) {
            val storePresenter = presenter
            clearButton.setOnClickListener { onPrimaryActionClick(storePresenter, it) }
            retryButton.setOnClickListener { onFavouriteActionClick(storePresenter, it) }
            checkoutButton.setOnClickListener { onCallActionClick(storePresenter, it) }
            infoLayout.setOnClickListener { onDepartmentToggleClick(this@StoreDetailsActivity, it) }
            closeButton.setOnClickListener { onAdditionalToggleClick(this@StoreDetailsActivity, it) }
        }
    }

    /** Configure toolbar appearance for activity */
    private fun setupToolbar() {
        val toolBar = findViewById<Toolbar>(BasketResourceIds.TOOLBAR_ID)
        setSupportActionBar(toolBar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(ImageResources.ICON_RES)
            setDisplayHomeAsUpEnabled(true)
            title = getString(string.store_details_title)
        }
    }

    /** Configure store opening time list */
    private fun setupStoreOpeningHoursList() {
        bindingLazy.footerList.apply {
            // The row count may change through setItems while the list keeps its size.
            setHasFixedSize(true)
            // Nested scrolling is off so the list scrolls with the enclosing page rather than on
            // its own.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@StoreDetailsActivity)
            adapter = storeOpeningHoursAdapter
        }
    }

    /** Configure seasonal opening hours list appearance */
    private fun setupSeasonalOpeningHoursList() {
        bindingLazy.routeList.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@StoreDetailsActivity)
            adapter = seasonalOpeningHoursAdapter
        }
    }

    /** Configure additional opening hours list appearance */
    private fun setupAdditionalOpeningHoursList() {
        bindingLazy.itemsRecycler.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@StoreDetailsActivity)
            adapter = additionalOpeningHoursAdapter
        }
    }

    /** Configure store contacts adapter list appearance */
    private fun setupAdditionalContactsList() {
        bindingLazy.storeList.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@StoreDetailsActivity)
            adapter = additionalStoreContactItemsAdapter
        }
    }

    /** Configure department contacts adapter list appearance */
    private fun setupDepartmentContactsList() {
        bindingLazy.suggestionList.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@StoreDetailsActivity)
            adapter = departmentStoreContactItemsAdapter
        }
    }

    /** Request the details of the store given in the intent */
    private fun loadStoreDetails() {
        // The presenter loads the store for this id and reports back through showStore, showError
        // or showWarning.
        presenter.showAddress(storeIdLazy)
    }

    /** Open the given phone number via external intent */
    override fun dialPhoneNumber(phoneNumber: String) {
        val dialIntent = createDialIntent(phoneNumber)
        startActivity(dialIntent)
    }

    /** Open the given url */
    override fun openExternalLink(url: String) {
        openUrl(this, url)
    }

    /** Hide a view using visibility gone */
    override fun updateCount(viewId: Int) {
        findViewById<View>(viewId)?.setVisibleIf(false)
    }

    /** Pass the web view id to the presenter */
    override fun onWebViewCreated(webViewId: Int) {
        presenter.showCount(webViewId)
    }

    /** Pass a url clicked in a web view to the presenter */
    override fun onUrlClicked(url: String) {
        presenter.showMessage(url)
    }

    /** Pass a clicked url to the presenter */
    override fun onUrlClick(url: String) {
        presenter.showStoreName(url)
    }

    /** Open a specific activity based on the intent described from the given link */
    override fun openInternalLink(url: String) {
        // Only the path of the link selects the target. A link whose path is null opens nothing.
        val activityName = Uri.parse(url)?.path
            ?: return

        val intent = activityIntentProvider.getBrandIntent(
            this,
            activityName
        )

        startActivity(intent)
    }

    /** Show / hide department contact section */
    private fun toggleContacts() {
        with(bindingLazy) {
            // The toggle flips from the state read here. A list that was visible becomes hidden,
            // and the close button goes back to 0 degrees.
            val isVisible = suggestionList.isVisible()

            suggestionList.setVisibleIf(!isVisible)

            closeButton.rotationX = if (isVisible) 0.0f else 180.0f
        }

    }

    // region Data Event Binding Methods
    /** Bind phone number to legend view */
    private fun bindPhoneNumber(storePhoneNumber: String?) {
        bindingLazy.apply {
            // The phone row is shown only for a non-empty number while department contacts are
            // disabled. With the flag on, it is hidden even when a number exists.
            if (!storePhoneNumber.isNullOrEmpty() && !appConfig.isAutoManaged) {
                legendLayout.setVisibleIf(true)
                footerTitle.text = storePhoneNumber

                val callStoreIntent = createDialIntent(storePhoneNumber)
                // The call button is hidden when no app can handle the dial intent. Nothing in
                // this method makes it visible again.
                if (!intentResolver.canResolve(this@StoreDetailsActivity, callStoreIntent)) {
                    checkoutButton.setVisibleIf(false)
                }
            } else {
                legendLayout.setVisibleIf(false)
            }
        }
    }

    /** Bind contact details for department and additional contacts lists */
    private fun bindContacts(root: View, contacts: List<Any>?, adapter: AbstractContactAdapter<*>) {
        // Show layout when we have items, otherwise hide layout
        contacts?.let {
            // This is the opposite flag condition to bindPhoneNumber. A null or empty list, or the
            // flag being off, hides the section and leaves the adapter's earlier items in place.
            if (contacts.isNotEmpty() && appConfig.isAutoManaged) {
                root.setVisibleIf(true)
                adapter.setItems(contacts)
            } else {
                root.setVisibleIf(false)
            }
        } ?: run {
            root.setVisibleIf(false)
        }
    }

    /** Refresh store display name */
    private fun setStoreName(storeName: String?) {
        bindingLazy.subtitleText.text = storeName
    }

    /** Refresh store address display */
    override fun setAddress(storeAddress: String) {
        bindingLazy.filterLabel.text = storeAddress
    }

    override fun populateStore(store: Store) {
        setStoreName(store.name)
        bindPhoneNumber(store.telephoneNumber)
        bindContacts(bindingLazy.hoursLayout, store.departmentContacts, departmentStoreContactItemsAdapter)
        bindContacts(bindingLazy.storeLayout, store.additionalContacts, additionalStoreContactItemsAdapter)
        // Opening hours and coordinates go through the presenter, which answers through the
        // show/hide and location callbacks below.
        presenter.showStoreDetails(store.openingHours, store.seasonalOpeningHours, store.additionalOpeningHours)
        presenter.onStoreCoordinatesReceived(store.storeCoordinates)
        showFacilities(store.facilities)
        addWcmsContents(store.wcmsContent)
        showEmergencyMessage(store.emergencyMessageTitle, store.emergencyMessageText)
        showOpeningHoursTitle(store.storeOpeningHoursTitle)
    }
    // endregion

    // region Store Display Methods
    /** Show / hide department contact information panel */
    private fun onDepartmentToggleClick(screen: StoreDetailsActivity, it: View) {
        // exit runs in finally so every enter is paired with an exit, even when the handler
        // throws.
        ClickTracer.onClickEnter(it)
        try {
            screen.toggleContacts()
        } finally {
            ClickTracer.onClickExit()
        }
    }

    /** Show / hide department contact information panel */
    private fun onAdditionalToggleClick(screen: StoreDetailsActivity, it: View) {
        ClickTracer.onClickEnter(it)
        try {
            screen.toggleContacts()
        } finally {
            ClickTracer.onClickExit()
        }
    }

    /** Add WCMS content view for the given list of WCMS content objects */
    private fun addWcmsContents(content: List<Store.WcmsContent>) {
        // Each call replaces the web views added by the previous call with one web view per
        // entry in detailsLayout, in list order. An empty list adds nothing.
        wcmsWebViews.forEach { bindingLazy.detailsLayout.removeView(it) }
        wcmsWebViews.clear()
        content.map { wcmsContent ->
            createWcmsWebView(wcmsContent)
        }.forEach { webView ->
            wcmsWebViews.add(webView)
            bindingLazy.detailsLayout.addView(webView)
        }
    }

    /** Create a web view to display dynamic HTML content */
    private fun createWcmsWebView(wcmsContent: Store.WcmsContent) =
        WebView(this).apply {
            // A distinct generated id lets each web view be found again by id, for example through
            // hideView.
            id = View.generateViewId()
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            webViewClient = kingfisherWebViewClient
            // Relative links and resources in the HTML resolve against the configured base URL.
            // The history URL is left null.
            loadDataWithBaseURL(
                appConfig.displayName,
                wcmsContent.html,
                "text/html",
                Charsets.UTF_8.name(),
                null
            )
        }
    // endregion

    // region Data Display Methods
    /** Display the store emergency message */
    private fun showEmergencyMessage(emergencyMessageTitle: String?, emergencyMessageText: String?) {
        // setup to transform all the text and links into spannable links
        val transformationMethod = LinkTransformationMethod(this)

        // The panel is shown when either part has text. When both are null or empty the panel
        // keeps the layout's own visibility.
        if (!emergencyMessageTitle.isNullOrEmpty() || !emergencyMessageText.isNullOrEmpty()) {
            bindingLazy.summaryBinding.apply {
                root.setVisibleIf(true)
                subtitleText.setTextOrHide(emergencyMessageTitle)
                titleText.setTextOrHide(emergencyMessageText)
                // This replaces the text set just above with the formatted resource and
                // transformed links. setTextOrHide above is what hides the view when the text is
                // empty.
                titleText.setFormattedHtmlResource(transformationMethod, string.emergency_message_format, emergencyMessageText.orEmpty())
            }
        }
    }

    /** Tell UI to update the opening hours title */
    private fun showOpeningHoursTitle(storeOpeningHoursTitle: String?) {
        // if not null, set text and visibility else leave view default visibility (used to hide view)
        storeOpeningHoursTitle?.let {
            // A null title leaves the view untouched, while an empty string still shows it.
            bindingLazy.footerSubtitle.apply {
                setVisibleIf(true)
                text = storeOpeningHoursTitle
            }
        }
    }

    /** Update store display with store facilities */
    private fun showFacilities(storeFacilities: List<String>?) {
        with(bindingLazy) {
            // Any non-null list shows the section, including an empty one. Entries are separated
            // by a blank line, so ["A", "B"] becomes "A\n\nB".
            emptyLayout.setVisibleIf(storeFacilities.isNotNull())
            storeFacilities?.let {
                emptyText.text = storeFacilities.joinToString("\n\n")
            }
        }
    }

    /** Update store display with list of opening hours */
    override fun showOpeningHours(storeOpeningHours: List<Any>) {
        bindingLazy.footerLayout.setVisibleIf(true)
        storeOpeningHoursAdapter.setItems(storeOpeningHours)
    }

    /** Hide the opening hours section of store display */
    override fun hideOpeningHours() {
        bindingLazy.footerLayout.setVisibleIf(false)
    }

    /** Update seasonal opening hours section with the given seasonal opening hours */
    override fun showOpenInformation(seasonalOpeningHours: List<Any>) {
        bindingLazy.routeLayout.setVisibleIf(true)
        seasonalOpeningHoursAdapter.setItems(seasonalOpeningHours)
    }

    /** Hide the section of the display showing seasonal hours */
    override fun hideOpenInformation() {
        bindingLazy.routeLayout.setVisibleIf(false)
    }

    /** Update additional opening hours section of store display with given additional opening hours */
    override fun showPhoneNumbers(additionalStoreOpeningHours: List<Any>) {
        bindingLazy.contentLayout.setVisibleIf(true)
        additionalOpeningHoursAdapter.setItems(additionalStoreOpeningHours)
    }

    /** Hide the additional hours display */
    override fun hidePhoneNumbers() {
        bindingLazy.contentLayout.setVisibleIf(false)
    }

    /** Hide the address section */
    override fun hideAddressSection() {
        bindingLazy.filterLayout.setVisibleIf(false)
    }

    /** Show the address section */
    override fun showAddressSection() {
        bindingLazy.filterLayout.setVisibleIf(true)
    }
    // endregion

    // region External Navigation Methods
    /** Open a map displaying the given coordinates */
    override fun showLocation(lat: Double, lng: Double) {
        createMapIntent(lat, lng).let(::startActivity)
    }

    /** Pass an external url to the presenter */
    override fun onContentUrlSelected(url: String) {
        presenter.showMessage(url)
    }

    /** Dial the given phone number */
    override fun openDialer(phoneNumber: String) {
        createDialIntent(phoneNumber).also {
            // The dial screen opens only when some app can resolve the intent. Otherwise the click
            // has no effect.
            if (intentResolver.canResolve(this@StoreDetailsActivity, it)) startActivity(it)
        }
    }
    // endregion

    // region UI Methods
    /** Update the favourite store button and label */
    override fun setLoading(isFavourite: Boolean) {
        with(bindingLazy) {
            // The favourite button disappears once the store is a favourite, and the label
            // switches to match.
            retryButton.setVisibleIf(!isFavourite)
            titleText.setText(if (isFavourite) string.favourite_store_label else string.not_favourite_store_label)
        }
    }

    /** Display loading progress on the favourites button */
    override fun showFavouriteProgress() {
        with(bindingLazy) {
            // The label is cleared while the progress bar shows. showFavouriteProgressHidden
            // restores the fixed button label, not any earlier text.
            retryButton.text = ""
            progressBar.setVisibleIf(true)
        }
    }

    /** Hide loading progress on the favourites button */
    override fun showLoading() {
        with(bindingLazy) {
            retryButton.setText(string.favourite_store_button)
            progressBar.setVisibleIf(false)
        }
    }

    /** Display an error message to the user */
    override fun showFavouriteStoreError() {
        bindingLazy.errorBanner.showResource(string.store_details_error)
    }

    /** Display a warning message to the user */
    override fun showFavouriteStoreMessage() {
        bindingLazy.errorBanner.showResource(string.store_details_warning)
    }

    /** Reload the web content: the store details again */
    override fun onReloadRequested() = loadStoreDetails()

    /** Allow users retry loading the display */
    override fun onErrorAction() {
        // Retrying reuses the store id already read from the intent.
        loadStoreDetails()
    }

    /** Close the display */
    override fun close() {
        finish()
    }
    // endregion

    /** Forward a primary action click to the presenter */
    private fun onPrimaryActionClick(presenter: StoreView, v: View) {
        // The same enter/exit pairing is used as for the toggle clicks.
        ClickTracer.onClickEnter(v)
        try {
            presenter.onDirectionsClicked()
        } finally {
            ClickTracer.onClickExit()
        }
    }

    /** Forward a favourite button click to the presenter */
    private fun onFavouriteActionClick(presenter: StoreView, v: View) {
        ClickTracer.onClickEnter(v)
        try {
            presenter.onFavouriteClicked()
        } finally {
            ClickTracer.onClickExit()
        }
    }

    /** Forward a call store button click to the presenter */
    private fun onCallActionClick(presenter: StoreView, v: View) {
        ClickTracer.onClickEnter(v)
        try {
            presenter.onCallStoreClicked()
        } finally {
            ClickTracer.onClickExit()
        }
    }
}
