/*
 * Drives a toolbar whose visible pieces and colours change with a ToolbarMode, and turns user
 * input into calls on a ToolbarListener or SearchListener. attachTo must run first: it binds the
 * views, applies the initial mode and installs the listeners. After that, setMode re-lays out the
 * toolbar only when the mode changes. Each layout pass starts from applyThemeColors and then shows
 * the views that mode needs. Text from the main search view is split into submitted queries, sent
 * at once to onSubmit, and typed queries, sent to onSearch after a 300 ms pause; the separate
 * suggestion input feeds a SearchListener the same way.
 */
package bbm.browse.view

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.android.ext.resolveThemeResourceId
import bbm.browse.R
import bbm.browse.view.ToolbarMode.ADDRESS_LOOKUP_TOOLBAR
import bbm.browse.view.ToolbarMode.CHECKOUT_TOOLBAR
import bbm.browse.view.ToolbarMode.NONE
import bbm.browse.view.ToolbarMode.SCAN_AND_GO_TOOLBAR
import bbm.browse.view.ToolbarMode.SEARCH_BAR
import bbm.browse.view.ToolbarMode.SUBTITLE
import bbm.browse.view.ToolbarMode.TITLE
import bbm.browse.view.ToolbarMode.TOP_LEVEL_TITLE
import binding.SearchToolbarBinding
import com.velnerix.bbm.app.utils.KeyboardUtils
import com.velnerix.bbm.extension.setVisibleIf
import connection.ClickTracer
import searchview.RxSearchView
import searchview.SearchViewQueryTextEvent
import rx.android.schedulers.AndroidSchedulers
import rx.observables.GroupedObservable
import rx.Subscription
import logging.Logger2
import com.jakewharton.rxbinding.widget.RxTextView
import java.util.concurrent.TimeUnit

class SearchToolbarView : ToolbarView {

    /**
     * Every lateinit view below is set in attachTo; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SearchToolbarBinding
    private lateinit var callback: ToolbarView.ToolbarListener
    lateinit var containerView: View
    lateinit var searchInputField: EditText
    lateinit var searchViewIcon: ImageView
    lateinit var specificSearchEditText: EditText
    lateinit var clearButton: ImageView
    lateinit var rightEdgeImageView: ImageView
    /**
     * Starts at NONE, so setMode with any other initial mode counts as a change.
     */
    private var theme: ToolbarMode = NONE
    /**
     * Kept so a later showSuggestions call can unsubscribe the previous text watcher instead of
     * adding a second one.
     */
    private var suggestionsSubscription: Subscription? = null

    override fun getMode(): ToolbarMode = theme

    override fun setMode(value: ToolbarMode) {

        // Setting the same mode again is a no-op, so visibility changes made after a layout pass
        // are not overwritten.
        if (theme != value) {
            theme = value
            updateToolbarLayout(theme)
        }
    }

    override fun getTitle(): String? {
        return binding.searchToolbarSearchView.query?.toString()
    }

    override fun setTitle(value: String?) {
        with(binding.searchToolbarSearchView) {
            // Passing false replaces the query text without submitting it, so no submitted event
            // reaches onSubmit.
            setQuery(value, false)
            // Places the cursor at the start of the text.
            searchInputField.setSelection(0)
        }
    }

    override fun setTitleRes(resId: Int) {
        binding.searchToolbarCheckoutImageView.setImageResource(resId)
    }

    override fun clearSearch() {
        binding.searchToolbarSearchView.clearFocus()
    }

    override fun showSearchBar() {
        searchInputField.apply {
            requestFocus()
            // Moves the cursor to the end of any existing text before the keyboard opens.
            setSelection(text.length)
            KeyboardUtils.showKeyboard(this)
        }
    }

    override fun attachTo(viewGroup: ViewGroup, callback: ToolbarView.ToolbarListener, initialTheme: ToolbarMode) {
        // Binding and the view lookups must come before applyInitialMode, because every layout
        // method reads these views.
        binding = SearchToolbarBinding.bind(viewGroup)
        this.containerView = viewGroup
        this.callback = callback

        containerView.apply {
            // The not-null assertions make attachTo throw straight away if the layout lacks any of
            // these ids.
            searchInputField = findViewById<EditText>(androidx.appcompat.R.id.search_src_text)!!
            searchViewIcon = findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon)!!
            specificSearchEditText = findViewById<EditText>(R.id.specificSearchInput)!!
            clearButton = findViewById<ImageView>(R.id.clearButton)!!
            rightEdgeImageView = findViewById<ImageView>(R.id.rightEdgeButton)!!
        }
        applyInitialMode(initialTheme)
        setupListeners()
    }

    override fun isSearchVisible(): Boolean =
        binding.searchToolbarBackArrowImageView.visibility == View.VISIBLE

    override fun setSearchEnabled(enabled: Boolean) = with(binding) {
        // The back arrow's visibility is what isSearchVisible reports, so this also decides where
        // the logo goes in search-bar layouts.
        searchToolbarBackArrowImageView.setVisibleIf(enabled)
        when (getMode()) {
            SEARCH_BAR -> searchToolbarLogoImageView.setVisibleIf(!enabled)
            // In checkout and scan-and-go modes the arrow is hidden again, whatever enabled says.
            CHECKOUT_TOOLBAR -> searchToolbarBackArrowImageView.setVisibleIf(false)
            SCAN_AND_GO_TOOLBAR -> searchToolbarBackArrowImageView.setVisibleIf(false)
            else -> Unit
        }
    }

    override fun resetToolbar() {
        specificSearchEditText.requestFocus()
    }

    override fun showSuggestions(initialText: String, callback: ToolbarView.SearchListener) {
        // setup ui
        specificSearchEditText.apply {
            setText(initialText)
            setOnEditorActionListener { textView, actionId, keyEvent ->
                var consumed = false
                // Only the IME search action is consumed; any other action returns false and gets
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    callback.onSuggestionPicked(text.toString())
                    consumed = true
                }
                consumed
            }
        }

        // Safe on the first call, when there is no subscription yet.
        suggestionsSubscription?.unsubscribe()
        // Debounced by 300 ms: typing "a", "ab", "abc" with shorter gaps gives one
        // onQueryChanged("abc").
        suggestionsSubscription = RxTextView.textChanges(specificSearchEditText)
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map { v -> v.toString() }.subscribe({ text ->
                callback.onQueryChanged(text)
            }, { Logger2.logFailure(it, "textChanges") })

        clearButton.setOnClickListener { view ->
            ClickTracer.onClickEnter(view)
            try {
                // Clearing the text fires a text change, so after the debounce onQueryChanged("")
                // follows.
                specificSearchEditText.setText("")
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }

    override fun setSubtitle(string: String) = with(binding) {
        binding.searchToolbarSubTitleTextView.text = string
    }

    override fun setSearchHint(string: String) = with(binding) {
        binding.searchToolbarTitleTextView.setText(string)
    }

    private fun applyInitialMode(initialTheme: ToolbarMode) {
        // Lays out the initial mode, then stores it; if it differs from NONE, setMode runs the
        // layout a second time.
        updateToolbarLayout(initialTheme)
        setMode(initialTheme)
    }

    private fun updateToolbarLayout(mode: ToolbarMode) {
        applyThemeColors()
        when (mode) {
            TITLE -> showTitleToolbar(true)
            SUBTITLE -> showSubtitleToolbar()
            TOP_LEVEL_TITLE -> showTitleToolbar(false)
            SEARCH_BAR -> showSearchBar2()
            ADDRESS_LOOKUP_TOOLBAR -> showAddressLookupToolbar()
            CHECKOUT_TOOLBAR -> showCheckoutToolbar()
            SCAN_AND_GO_TOOLBAR -> showFendeMexToolbar()
            NONE -> hideAllToolbarViews()
            else -> Unit
        }
    }

    /**
     * Runs before every mode layout: it hides the suggestion-input views and restores the theme
     * background and back-arrow tint, which the address-lookup layout overrides.
     */
    private fun applyThemeColors() {
        clearButton.setVisibleIf(false)
        specificSearchEditText.setVisibleIf(false)
        rightEdgeImageView.setVisibleIf(false)
        val context = containerView.context
        binding.contentContainer.setBackgroundColor(context.resources.getColor(context.resolveThemeResourceId(bgColorAttr)))
        // The drawable is wrapped so the tint can be applied through DrawableCompat on all API
        // levels.
        val drawable = DrawableCompat.wrap(binding.searchToolbarBackArrowImageView.drawable)
        val wrappedDrawable = drawable
        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, context.resolveThemeResourceId(clrIconAttr)))
    }

    /**
     * Leaves the logo-and-back container visible so that individual modes can still show the back
     * arrow inside it.
     */
    private fun hideAllToolbarViews() = with(binding) {
        searchToolbarLogoAndBackContainerView.setVisibleIf(true)
        searchToolbarSearchView.setVisibleIf(false)
        searchToolbarTitleTextView.setVisibleIf(false)
        searchToolbarSubTitleTextView.setVisibleIf(false)
        searchToolbarLogoImageView.setVisibleIf(false)
        searchToolbarCheckoutImageView.setVisibleIf(false)
        rightEdgeImageView.setVisibleIf(false)
    }

    private fun showAddressLookupToolbar() {
        hideAllToolbarViews()
        // Address lookup shows the back arrow, the suggestion input and its clear button, with
        // fixed colours instead of theme attributes.
        binding.searchToolbarBackArrowImageView.setVisibleIf(true)
        clearButton.setVisibleIf(true)
        specificSearchEditText.setVisibleIf(true)
        val context = containerView.context
        binding.contentContainer.setBackgroundColor(context.resources.getColor(R.color.address_lookup_background))
        val drawable = DrawableCompat.wrap(binding.searchToolbarBackArrowImageView.drawable)
        val wrappedDrawable = drawable
        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.address_lookup_icon))
    }

    private fun showCheckoutToolbar() = with(binding) {
        hideAllToolbarViews()
        searchToolbarCheckoutImageView.setVisibleIf(true)
        searchToolbarTitleTextView.setVisibleIf(true)
    }

    private fun showFendeMexToolbar() {
        hideAllToolbarViews()
        // Builds on the title layout without its icon container, then adds the right-edge button,
        // which navigates back.
        showTitleToolbar(false)
        rightEdgeImageView.setVisibleIf(true)
        rightEdgeImageView.setOnClickListener {
            ClickTracer.onClickEnter(it)
            try {
                navigateUp()
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }

    private fun showSubtitleToolbar() {
        showTitleToolbar(true)
        binding.searchToolbarCheckoutImageView.setVisibleIf(false)
        binding.searchToolbarSubTitleTextView.setVisibleIf(true)
    }

    private fun showTitleToolbar(showIcon: Boolean) = with(binding) {
        searchToolbarLogoAndBackContainerView.setVisibleIf(showIcon)
        // INVISIBLE, not setVisibleIf, keeps the search view's layout space while it is hidden.
        searchToolbarSearchView.visibility = View.INVISIBLE
        searchToolbarTitleTextView.setVisibleIf(true)
        searchToolbarLogoImageView.visibility = View.INVISIBLE
        searchToolbarSubTitleTextView.setVisibleIf(false)
        searchToolbarCheckoutImageView.setVisibleIf(false)
    }

    private fun showSearchBar2() = with(binding) {
        searchToolbarLogoAndBackContainerView.setVisibleIf(true)
        searchToolbarSearchView.setVisibleIf(true)
        searchToolbarTitleTextView.visibility = View.INVISIBLE
        searchToolbarSubTitleTextView.setVisibleIf(false)
        searchToolbarCheckoutImageView.setVisibleIf(false)

        // Posted so that the logo is updated after the current layout pass, once the back arrow's
        // visibility is settled.
        searchToolbarLogoImageView.post {
            updateBackButtonVisibility()
        }
    }

    private fun updateBackButtonVisibility() = with(binding) {
        // The logo and back arrow share a slot: the logo is shown only while the arrow is not
        // visible.
        searchToolbarLogoImageView.visibility = if (isSearchVisible()) View.INVISIBLE else View.VISIBLE
    }

    private fun setupListeners() = with(binding) {
        searchToolbarSearchView.apply {
            // Keeps the search view expanded but not focused at attach time, so it does not grab
            // focus or open the keyboard.
            isIconified = false
            setIconifiedByDefault(false)
            isFocusable = false
            clearFocus()
        }

        // Gaining focus on the inner search text field hides the magnifier icon and calls onBack.
        searchInputField.setOnFocusChangeListener { _, hasFocus ->
            onFocusChanged(hasFocus)
        }

        searchToolbarBackArrowImageView.setOnClickListener {
            ClickTracer.onClickEnter(it)
            try {
                navigateUp()
            } finally {
                ClickTracer.onClickExit()
            }
        }

        searchToolbarCheckoutImageView.setOnClickListener {
            ClickTracer.onClickEnter(it)
            try {
                navigateUp()
            } finally {
                ClickTracer.onClickExit()
            }
        }

        // Query events are split by their submitted flag
        RxSearchView.queryTextChanges(binding.searchToolbarSearchView)
            .groupBy { it.isSubmitted }
            .subscribe({ handleQueryEvent(it) }, { Logger2.e(it, "queryTextChangeEvents") })
    }

    private fun handleQueryEvent(it: GroupedObservable<Boolean, SearchViewQueryTextEvent>) {
        val isSearchQuerySubmitted = it.key
        // Groups with a null key are never subscribed to.
        if (isSearchQuerySubmitted != null) {
            // Submitted queries go straight to onSubmit, on the main thread.
            if (isSearchQuerySubmitted) {
                it.observeOn(AndroidSchedulers.mainThread()).subscribe({ event ->
                    dispatchQueryChanged(event.queryText())
                }, { Logger2.e(it, "onSearchViewQueryTextSubmit") })
            } else {
                // Typed queries wait 300 ms without new input before reaching onSearch.
                it.debounce(300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ event ->
                        dispatchDebouncedQuery(event.queryText())
                    }, { Logger2.e(it, "onSearchViewQueryTextChange") })
            }
        }
    }

    private fun onFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            // Posted so the icon is hidden after the view has finished handling the focus change.
            searchViewIcon.post { searchViewIcon.setVisibleIf(false) }
            callback.onBack()
        }
    }

    private fun navigateUp() {
        callback.navigateBack()
    }

    private fun dispatchQueryChanged(newText: CharSequence) {
        callback.onSubmit(newText.toString())
    }

    fun dispatchDebouncedQuery(newText: CharSequence) {
        callback.onSearch(newText.toString())
    }

    private companion object {
        /**
         * Theme attributes that applyThemeColors resolves to colours at layout time.
         */
        private const val clrIconAttr = R.attr.toolbarIcon
        private const val bgColorAttr = R.attr.toolbarBackground
    }
}
