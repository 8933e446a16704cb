/*
 * Turns navigation Destination objects into calls on a BrowseView, and on a lazily obtained
 * CategoryNavigator for origin deep links. navigate routes its destinations one at a time in
 * argument order. route picks a branch by type check, builds the screen through FragmentFactory
 * and hands it to the view through the file-private BrowseView extensions at the bottom. Product,
 * authentication, password-reset and origin-link families go to helper methods whose exhaustive
 * when blocks must cover each subtype. The only mutable state is pendingLaunch: the review-product
 * path sets it, and the next product details page reads it and clears it.
 */
package app.di.presenter

import app.common.Linkable
import app.deeplink.Destination as DeepLink
import androidx.fragment.app.Fragment
import app.common.OriginLinkTracker
import app.navigation2.ClassResolver
import app.navigation2.FragmentFactory
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import app.navigation3.Search
import app.navigation3.SearchQuery
import app.view.contract.BrowseView
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.navigation.CategoryNavigator

/**
 * Every constructor dependency is read-only. featureFlagsRepository is queried on each StoreFinder
 * event rather than once, so a flag change takes effect on the next navigation.
 */
class BrowseRouter(
    private val browseView: BrowseView,
    private val fragmentNewInstanceProvider: FragmentFactory,
    private val deepLinkNavigator: dagger.Lazy<CategoryNavigator>,
    private val originLinkStorage: OriginLinkTracker,
    private val featureFlagsRepository: FeatureFlagRepository,
    private val destinationMatcher: ClassResolver
) : FragmentNavigationHandler {

    // Set when a review product is opened; consumed by the next product details page
    private var pendingLaunch = false

    /**
     * Routes destinations in the order given, so navigate(A, B) makes A's view calls before B's.
     * An empty call does nothing, and if one route throws, the destinations after it are not
     * routed.
     */
    override fun navigate(vararg destinations: Destination) = destinations.forEach(::route)

    /**
     * Runs inside with(browseView), so unqualified calls resolve to BrowseView members or the
     * private extensions below. The if/else chain is tested top to bottom and the first matching
     * type wins, so a destination that implements two checked types takes the earlier branch. The
     * trailing run { } discards the branch's value so the function returns Unit.
     */
    private fun route(navigationEvent: Destination): Unit = with(browseView) {
        val fragmentFactory: FragmentFactory = fragmentNewInstanceProvider

        // Checked apart from the chain: any Linkable destination records its origin link source
        // first, even if no branch below accepts it and the method then throws.
        if (navigationEvent is Linkable) originLinkStorage.setOriginLinkSource(navigationEvent)

        if (navigationEvent is Destination.CategoryScreen.WithCategoryId) {
            pushFragment(fragmentFactory.getInboxFragment(navigationEvent.categoryId))
        } else if (navigationEvent is Destination.Categories) {
            openMenu()
        } else if (navigationEvent is Destination.ContentDestination.WithPath) {
            pushFragment(
                fragmentFactory.getContentFragment(
                    navigationEvent.contentPath,
                    showToolbar = true,
                    facets = navigationEvent.facets
                )
            )
        } else if (navigationEvent is Destination.ContentDestination.WithDeepLink) {
            // Same as WithPath, but the path is read from the deep link.
            pushFragment(
                fragmentFactory.getContentFragment(
                    contentPath = navigationEvent.link.path,
                    showToolbar = true,
                    facets = navigationEvent.facets
                )
            )
        } else if (navigationEvent is Destination.ContentDestination.WithDeepLinkCategoryContent) {
            // Unlike the other content paths, this one uses showFragment with back stack and no
            // animation. It builds facets from the link's facet ids, and toSet drops repeats, so
            // ids a, a, b give {a, b}.
            showFragment(
                fragmentFactory.getContentFragment(
                    contentPath = navigationEvent.link.path,
                    showToolbar = true,
                    facets = navigationEvent.link.facets.map { it.id }.toSet()
                ),
                shouldAddToBackStack = true,
                isAnimated = false
            )
        } else if (navigationEvent is Destination.ContentDestination.WithWebPath) {
            // An external content path is handed to showBadge with its path. Any other path opens
            // a content fragment with a toolbar and no facets argument.
            with(navigationEvent.contentPath) {
                if (isExternalUrl) {
                    showBadge(path)
                } else {
                    pushFragment(fragmentFactory.getContentFragment(path, showToolbar = true))
                }
            }
        } else if (navigationEvent is Destination.Home) {
            // When home is already the selected tab, navigateToTab pops to root instead of
            // selecting it again.
            navigateToTab(SHOW_HOME_TAB)
        } else if (navigationEvent is Destination.ProductSource) {
            routeProduct(navigationEvent)
        } else if (navigationEvent is Destination.ProductDetailsPage) {
            // Added to the back stack. Animation is off when the destination has a query, so
            // hasQuery true gives isAnimated false. isLaunchedFirstTime takes whatever
            // pendingLaunch holds at this moment.
            showFragment(
                fragmentFactory.getProductFragment(
                    productRequestData = navigationEvent.query,
                    bbmProduct = navigationEvent.product,
                    fromOtherProduct = navigationEvent.isOpenedFromOtherProduct,
                    currentStoreId = navigationEvent.storeId,
                    isLaunchedFirstTime = pendingLaunch
                ),
                shouldAddToBackStack = true,
                isAnimated = !navigationEvent.hasQuery,
            )
            // Cleared after use so only the first details page after a review product sees true.
            // Routing WithReviewProduct and then ProductDetailsPage twice passes true, then false.
            pendingLaunch = false
        } else if (navigationEvent is Destination.ProductReviews) {
            pushFragment(fragmentFactory.getReviewFragment(reviewResult = navigationEvent.reviewResult))
        } else if (navigationEvent is Destination.FendeMexOnboardingCarousel) {
            pushFragment(fragmentFactory.getCheckoutFragment())
        } else if (navigationEvent is Destination.FendeMexSplashScreen) {
            // With resetFeatureStack set, popToRoot runs before the payment fragment is opened.
            // Otherwise the fragment is opened on the current stack, without forward animation in
            // either case.
            if (navigationEvent.resetFeatureStack) {
                popToRoot()
            }
            val fragment = fragmentFactory.getPaymentFragment(entryOrigin = navigationEvent.origin)
            openFragment(fragment, forwardAnim = false)
        } else if (navigationEvent is Destination.FendeMexRenraRoAvailable) {
            openFragment(
                fragmentFactory.getWarrantyFragment(navigationEvent.storeName),
                forwardAnim = false
            )
        } else if (navigationEvent is Destination.FendeMexBarcodeScanner) {
            openFragment(fragmentFactory.getSignInFragment(), forwardAnim = false)
        } else if (navigationEvent is Destination.FendeMexPayment) {
            openFragment(fragmentFactory.getInfoFragment(), forwardAnim = false)
        } else if (navigationEvent is Destination.FendeMexBasketDestination) {
            openFragment(fragmentFactory.getFendeMexBasketFragment(), forwardAnim = false)
        } else if (navigationEvent is Destination.SellerPage) {
            pushFragment(
                fragmentFactory.getPasswordFragment(
                    navigationEvent.sellerId,
                    navigationEvent.fromWeeeLink
                )
            )
        } else if (navigationEvent is Destination.BarcodeScanning) {
            clearCache()
        } else if (navigationEvent is Destination.Greeting) {
            showSearchBar()
        } else if (navigationEvent is Destination.StoreTab) {
            navigateToTab(SHOW_STORE_FINDER_TAB)
        } else if (navigationEvent is Destination.StoreFinder) {
            // Flag read on each event. With FendeMex enabled a wishlist fragment is pushed;
            // otherwise the store finder tab is selected, or popped to root as navigateToTab
            // decides.
            if (featureFlagsRepository.isEnabled(FeatureFlag.FendeMex)) {
                pushFragment(fragmentFactory.getWishlistFragment())
            } else {
                navigateToTab(SHOW_STORE_FINDER_TAB)
            }
        } else if (navigationEvent is Destination.Basket2) {
            navigateToTab(SHOW_BASKET_TAB)
        } else if (navigationEvent is Destination.OrderHistory) {
            pushFragment(
                fragmentFactory.getOrderHistoryFragment(
                    navigationEvent.shouldSetupToolbar
                )
            )
        } else if (navigationEvent is Destination.OrderDetails2) {
            pushFragment(fragmentFactory.getPromoFragment(navigationEvent.orderNumber))
        } else if (navigationEvent is Destination.WishListsSummary) {
            pushFragment(fragmentFactory.getScanFragment())
        } else if (navigationEvent is Destination.WishListDetails) {
            pushFragment(
                fragmentFactory.getOrderDetailFragment(
                    navigationEvent.wishListId,
                    navigationEvent.wishListName
                )
            )
        } else if (navigationEvent is Destination.TransactionHistory) {
            // These factory calls may return null. The safe call then skips the push, so the
            // destination is consumed with no screen change and no error.
            fragmentFactory
                .getTransactionsHistoryFragment(navigationEvent.shouldSetupToolbar)
                ?.run { pushFragment(this) }
        } else if (navigationEvent is Destination.TransactionDetails2) {
            fragmentFactory
                .getDeliveryFragment(navigationEvent.transactionID)
                ?.run { pushFragment(this) }
        } else if (navigationEvent is Destination.LoyaltyLanding) {
            fragmentFactory
                .getLocationFragment()
                ?.run { pushFragment(this) }
        } else if (navigationEvent is Destination.JoinClubCard) {
            fragmentFactory
                .getJoinClubCardFragment(navigationEvent.customerData)
                ?.run { pushFragment(this) }
        } else if (navigationEvent is Destination.ClubCardInfo) {
            pushFragment(
                fragmentFactory.getEmailFragment(
                    customerData = navigationEvent.customerData
                )
            )
        } else if (navigationEvent is Destination.FilteringDestination) {
            // The six filtering values are passed by position, so their order must match the
            // getSortedListFragment parameter list.
            openFragment(
                fragmentFactory.getSortedListFragment(
                    navigationEvent.query,
                    navigationEvent.meta,
                    navigationEvent.sortOption,
                    navigationEvent.initialCategory,
                    navigationEvent.initialIsCategory,
                    navigationEvent.initialFilterFacetToggle
                ),
                forwardAnim = false
            )
        } else if (navigationEvent is Destination.AppInfo) {
            pushFragment(fragmentFactory.getStoresFragment())
        } else if (navigationEvent is Destination.BottomNavigationVisibility) {
            if (navigationEvent.visible) showBottomNavigation() else hideBottomNavigation()
        } else if (navigationEvent is Destination.AppBarVisibility) {
            if (navigationEvent.visible) showAppBar() else hideAppBar()
        } else if (navigationEvent is Destination.StoreDetails) {
            showStoreDetails(navigationEvent.id)
        } else if (navigationEvent is Destination.ExternalUrl) {
            showBadge(navigationEvent.link)
        } else if (navigationEvent is Destination.ForgotPassword) {
            showForgotPassword(navigationEvent.token)
        } else if (navigationEvent is Destination.AppointmentBooking) {
            pushFragment(fragmentFactory.getBookingFragment(navigationEvent.path))
        } else if (navigationEvent is Destination.PDF) {
            pushFragment(fragmentFactory.getRangeFragment(navigationEvent.url))
        } else if (navigationEvent is Destination.ImageDestination.WithSingleImage) {
            // A single asset is shown as a one-item list starting at position 0.
            showImages(listOf(navigationEvent.asset), 0)
        } else if (navigationEvent is Destination.OriginDestination.WithCategory) {
            // deepLinkNavigator is a dagger.Lazy, so the CategoryNavigator is created on the first
            // get() and reused afterwards. If no event ever reaches these two branches, it is
            // never created.
            deepLinkNavigator.get()
                .navigateToCategory(
                    navigationEvent.category,
                    navigationEvent.facets,
                    navigationEvent.originLink
                )
        } else if (navigationEvent is Destination.OriginDestination.WithLink) {
            deepLinkNavigator.get()
                .navigateTo(navigationEvent.originLink, navigationEvent.externalLink)
        } else if (navigationEvent is Destination.Back) {
            // popUpTo is converted through destinationMatcher.resolveActivityClass before it is
            // passed, while fragmentClass is passed as given. The four values reach navigateBack
            // in this order.
            navigateBack(
                navigationEvent.exitValues,
                navigationEvent.fragmentClass,
                destinationMatcher.resolveActivityClass(navigationEvent.popUpTo),
                navigationEvent.animated
            )
        } else if (navigationEvent is Destination.BackToRoot) {
            popToRoot()
        } else if (navigationEvent is Destination.FindTab) {
            setSelectedTab(SHOW_SEARCH_TAB)
        } else if (navigationEvent is Destination.Search) {
            // ifEmpty turns an empty query into null, so both null and "" fall through to
            // openSearch, while "shoes" calls searchFor("shoes"). A query of spaces is not empty,
            // so it is searched.
            navigationEvent.query?.ifEmpty { null }?.let {
                searchFor(it)
            } ?: openSearch()
        } else if (navigationEvent is Destination.Login2) {
            pushFragment(
                fragmentFactory.getLoginFragment(
                    navigationEvent.showAuthError,
                    navigationEvent.nextDestinations
                )
            )
        } else if (navigationEvent is Destination.Authentication) {
            routeProfile(navigationEvent)
        } else if (navigationEvent is Destination.OriginDestination.WithLoginLink) {
            openLogin()
        } else if (navigationEvent is Destination.AccountTab) {
            setSelectedTab(SHOW_PROFILE_TAB)
        } else if (navigationEvent is Destination.OriginDestination.WithRegisterLink) {
            openRegistration()
        } else if (navigationEvent is Destination.Register) {
            pushFragment(
                fragmentFactory.getReturnsFragment(
                    navigationEvent.emailAddress,
                    navigationEvent.password,
                    navigationEvent.checkJoinClubCard
                )
            )
        } else if (navigationEvent is Destination.WithOriginLink) {
            // routeBackStack handles the Destination.WithOriginLink subtypes. This is a different
            // type from the OriginDestination branches above.
            routeBackStack(navigationEvent)
        } else if (navigationEvent is Destination.QuaneTix) {
            pushFragment(fragmentFactory.getRecentFragment())
        } else if (navigationEvent is Destination.DataPreferences) {
            pushFragment(fragmentFactory.getGiftCardFragment())
        } else if (navigationEvent is Destination.PersonalDetails2) {
            pushFragment(fragmentFactory.getPersonalDetailsFragment(navigationEvent.customerData))
        } else if (navigationEvent is Destination.ShippingDestination.WithCustomerData) {
            pushFragment(
                fragmentFactory.getProfileFragment(
                    navigationEvent.customerData
                )
            )
        } else if (navigationEvent is Destination.ShippingDestination.AddShippingAddress) {
            pushFragment(fragmentFactory.getEditPersonalDetailsFragment())
        } else if (navigationEvent is Destination.ShippingDestination.WithEditShippingAddressCustomerData) {
            pushFragment(fragmentFactory.getAddressFragment(navigationEvent.customerData))
        } else if (navigationEvent is Destination.MyAddresses) {
            pushFragment(fragmentFactory.getMyAddressesFragment(navigationEvent.startedForResult))
        } else if (navigationEvent is Destination.AddressLookup) {
            pushFragment(fragmentFactory.getSubcategoryFragment(navigationEvent.country, navigationEvent.postcode))
        } else if (navigationEvent is Destination.ChangePassword) {
            pushFragment(fragmentFactory.getChangePasswordFragment(navigationEvent.emailAddress))
        } else if (navigationEvent is Search) {
            showFragment(
                fragmentFactory.getNotificationsFragment(),
                shouldAddToBackStack = false,
                isAnimated = navigationEvent.isAnimated
            )
        } else if (navigationEvent is SearchQuery) {
            showFragment(
                fragmentFactory.getSearchFragment(navigationEvent.query),
                shouldAddToBackStack = false,
                isAnimated = false
            )
        } else if (navigationEvent is Destination.AccountActivation) {
            routeWithTab(navigationEvent)
        } else if (navigationEvent is Destination.ResetPassword) {
            routeOrder(navigationEvent)
        } else if (navigationEvent is Destination.EmailVerification) {
            pushFragment(
                fragmentFactory.getCategoryListFragment(
                    navigationEvent.emailAddress,
                    navigationEvent.shouldCustomerBeProcessedAsMigrated
                )
            )
        } else if (navigationEvent is Destination.ForgottenPassword) {
            pushFragment(fragmentFactory.getStoreDetailFragment(navigationEvent.emailAddress))
        } else if (navigationEvent is Destination.SubmitNewPassword) {
            pushFragment(fragmentFactory.getSubmitNewPasswordFragment(navigationEvent.token))
        } else if (navigationEvent is Destination.DependencyLicenses) {
            pushFragment(fragmentFactory.getBrowseFragment(navigationEvent.fieldsFromStringResources))
        } else if (navigationEvent is Destination.AddToBasket) {
            showSortLabel(navigationEvent.ean)
        } else if (navigationEvent is Destination.PurchaseSummary) {
            pushFragment(fragmentFactory.getQrFragment())
        } else if (navigationEvent is Destination.ContactPreferences) {
            pushFragment(fragmentFactory.getOffersFragment())
        } else if (navigationEvent is Destination.PushNotificationsSettings) {
            pushFragment(fragmentFactory.getHomeTabFragment())
        } else {
            // Reached by any Destination type not listed above, including new subtypes, because an
            // if/else chain gets no exhaustiveness check. The exception also stops navigate before
            // it routes later destinations.
            throw IllegalArgumentException("This screen not supported by router yet!")
        }
    }.run { }

    /**
     * Selects the profile tab before pushing, so the fragment built from the token lands after the
     * tab switch.
     */
    private fun routeWithTab(navigationEvent: Destination.AccountActivation) = with(browseView) {
        val fragmentFactory: FragmentFactory = fragmentNewInstanceProvider

        setSelectedTab(SHOW_PROFILE_TAB)
        pushFragment(fragmentFactory.getGalleryFragment(navigationEvent.token))
    }

    /**
     * The when is used as an expression, so the compiler requires a branch for each WithOriginLink
     * subtype; adding a subtype breaks the build until it is handled here. run { } only discards
     * the result.
     */
    private fun routeBackStack(navigationEvent: Destination.WithOriginLink) = with(browseView) {
        (when (navigationEvent) {
            is Destination.WithOriginLink.WithOrderHistoryLink -> closeMenu()
            is Destination.WithOriginLink.WithQuaneTixLink -> showLoadingIndicator()
            is Destination.WithOriginLink.WithLoyaltyLandingLink -> hideLoadingIndicator()
        }).run { }
    }

    /**
     * Same exhaustive pattern as routeBackStack. Each Authentication subtype pushes one fragment,
     * and the two subtypes that carry an email address pass it to their factory call.
     */
    private fun routeProfile(navigationEvent: Destination.Authentication) = with(browseView) {
        (when (navigationEvent) {
            is Destination.Authentication.AsGuest -> pushFragment(fragmentNewInstanceProvider.getDeliveryOptionsFragment())
            is Destination.Authentication.Login2 -> pushFragment(
                fragmentNewInstanceProvider.getCheckoutLoginFragment(
                    navigationEvent.emailAddress
                )
            )

            is Destination.Authentication.Fulfilment -> pushFragment(fragmentNewInstanceProvider.getBasketFragment())
            is Destination.Authentication.CheckoutProcess -> pushFragment(
                fragmentNewInstanceProvider.getProductDetailFragment(
                    navigationEvent.emailAddress
                )
            )
        }).run { }
    }

    /**
     * Always selects the search tab first, then builds one fragment from the product source and
     * opens it with openFragment. forwardAnim starts true and is set false for WithProduct,
     * WithNewStoreProduct and WithReviewProduct, so only the other four subtypes animate forward.
     */
    private fun routeProduct(navigationEvent: Destination.ProductSource) = with(browseView) {
        setSelectedTab(SHOW_SEARCH_TAB)
        var forwardAnim = true
        val destination = when (navigationEvent) {
            is Destination.ProductSource.WithCategory -> (navigationEvent.categoryName
                ?.run {
                    // A non-null categoryName first tries a link fragment. A null name, or a null
                    // result from getLinkFragment, falls back to a web view fragment for the same
                    // deep link. The as cast throws ClassCastException when categoryDeepLink is
                    // not a Category destination.
                    fragmentNewInstanceProvider.getLinkFragment(
                        link = navigationEvent.categoryDeepLink as DeepLink.ParcelableDestination.Category,
                        name = this
                    ) ?: fragmentNewInstanceProvider.getWebViewFragment(navigationEvent.categoryDeepLink)
                }
                ?: fragmentNewInstanceProvider.getWebViewFragment(navigationEvent.categoryDeepLink))

            is Destination.ProductSource.WithProduct -> {
                fragmentNewInstanceProvider.getWebViewFragment(navigationEvent.internalDeepLink).also {
                    forwardAnim = false
                }
            }
            is Destination.ProductSource.WithNewStoreProduct -> {
                fragmentNewInstanceProvider.getWebViewFragment(navigationEvent.internalDeepLink).also {
                    forwardAnim = false
                }
            }
            is Destination.ProductSource.WithMultipleProducts -> {
                fragmentNewInstanceProvider.getPlpFragment(
                    categoryId = navigationEvent.seoUrl,
                    searchTerm = navigationEvent.title,
                    results = navigationEvent.products,
                    pageMeta = navigationEvent.meta,
                    searchType = navigationEvent.entryMethod
                )
            }

            is Destination.ProductSource.WithFlag -> {
                fragmentNewInstanceProvider.getProductListFragment(
                    productList = navigationEvent.query,
                    startFlag = navigationEvent.startFlag
                )
            }

            is Destination.ProductSource.WithSearch -> {
                fragmentNewInstanceProvider.getWebViewFragment(navigationEvent.internalDeepLink)
            }

            is Destination.ProductSource.WithReviewProduct -> {
                fragmentNewInstanceProvider.getWebViewFragment(navigationEvent.internalDeepLink).also {
                    // Marks the next ProductDetailsPage route as a first launch. The flag stays
                    // set until that route runs, even if other destinations are routed in between.
                    pendingLaunch = true
                    forwardAnim = false
                }
            }
        }

        openFragment(destination, forwardAnim = forwardAnim)
    }.run { }

    /**
     * Each reset-password step pushes its own fragment and passes requestCode on. The exhaustive
     * when requires every ResetPassword subtype to appear.
     */
    private fun routeOrder(navigationEvent: Destination.ResetPassword) = with(browseView) {
        (when (navigationEvent) {
            is Destination.ResetPassword.EnterEmail -> pushFragment(
                fragmentNewInstanceProvider.getOrderFragment(
                    navigationEvent.requestCode
                )
            )

            is Destination.ResetPassword.ChooseChannel -> pushFragment(
                fragmentNewInstanceProvider.getMobileFragment(
                    customerMobileInfo = navigationEvent.customerMobileInfo,
                    requestCode = navigationEvent.requestCode
                )
            )

            is Destination.ResetPassword.EnterCode -> pushFragment(
                fragmentNewInstanceProvider.getResetPasswordCodeFragment(
                    channel = navigationEvent.channel,
                    customerMobileInfo = navigationEvent.customerMobileInfo,
                    requestCode = navigationEvent.requestCode
                )
            )

            is Destination.ResetPassword.CreateNewPassword -> pushFragment(
                fragmentNewInstanceProvider.getResetPasswordFragment(
                    email = navigationEvent.email,
                    channel = navigationEvent.channel,
                    requestCode = navigationEvent.requestCode
                )
            )

            is Destination.ResetPassword.Success -> pushFragment(
                fragmentNewInstanceProvider.getTabFragment(
                    navigationEvent.requestCode
                )
            )
        }).run { }
    }


    /**
     * Tab indices are the SHOW_* constants below, and selecting the current tab again pops to root
     * instead. With getSelectedCount() returning 3, navigateToTab(3) calls popToRoot and
     * navigateToTab(0) calls setSelectedTab(0).
     */
    private fun navigateToTab(tabAction: Int) =
        if (browseView.getSelectedCount() == tabAction)
            browseView.popToRoot()
        else browseView.setSelectedTab(tabAction)
}


/**
 * Tab indices compared with getSelectedCount and passed to setSelectedTab, from home at 0 to
 * profile at 4.
 */
private const val SHOW_HOME_TAB = 0
private const val SHOW_SEARCH_TAB = 1
private const val SHOW_BASKET_TAB = 2
private const val SHOW_STORE_FINDER_TAB = 3
private const val SHOW_PROFILE_TAB = 4

/*
 * The router's names for the BrowseView calls it makes; each hands on to the BrowseView method
 * that does it (see BrowseActivity).
 */
private fun BrowseView.pushFragment(fragment: Fragment) = removeFragment(fragment)

/**
 * The only wrapper that takes a back-stack flag; both flags are passed on unchanged.
 */
private fun BrowseView.showFragment(fragment: Fragment, shouldAddToBackStack: Boolean, isAnimated: Boolean) =
    replaceFragment(fragment, shouldAddToBackStack, isAnimated)

private fun BrowseView.openFragment(fragment: Fragment, forwardAnim: Boolean) = addFragment(fragment, forwardAnim)

/**
 * Used by BackToRoot, by FendeMexSplashScreen with resetFeatureStack, and by navigateToTab when
 * the current tab is selected again.
 */
private fun BrowseView.popToRoot() = showSpinner()

/**
 * Arguments are passed on in the same order; popUpTo arrives already resolved by the router.
 */
private fun BrowseView.navigateBack(
    exitValues: app.navigation3.FragmentExitValues?,
    closeFragment: Class<*>?,
    popUpTo: Class<*>?,
    animated: Boolean
) = navigateToScreen(exitValues, closeFragment, popUpTo, animated)

private fun BrowseView.showBottomNavigation() = showEmptyMessage()

private fun BrowseView.hideBottomNavigation() = reloadData()

private fun BrowseView.showAppBar() = scrollToTop()

private fun BrowseView.hideAppBar() = openFilters()

private fun BrowseView.showStoreDetails(storeId: String) = showTitleText(storeId)

private fun BrowseView.showForgotPassword(token: String) = showSubtitleText(token)

/**
 * The element type is not checked; route passes a one-element list.
 */
private fun BrowseView.showImages(images: List<*>, position: Int) = showItems(images, position)

private fun BrowseView.searchFor(query: String) = showFilterName(query)

private fun BrowseView.openSearch() = openMenu()

private fun BrowseView.openRegistration() = clearFilters()
