/*
 * Implements FragmentFactory by returning a Fragment for each screen request, with every override
 * a single expression. That expression calls a companion factory method, ResultsFragmentFactory or
 * a plain constructor. The class keeps no state, so the overrides can be called in any order. Most
 * arguments pass through unchanged, but a few are converted first: an untyped list is filtered to
 * strings, destinations are copied into an ArrayList and deep-link strings are turned into facets.
 * Several overrides declare or cast their return type explicitly so the expression body's type
 * fits the interface.
 */
package app.navigation2

import app.deeplink.Destination as DeepLink
import app.navigation3.Destination
import app.account.view.ClubCardFragment2
import app.addresslookup.view.AddressLookupFragment
import bbm.appinfo.licenses.view.LicensesFragment
import bbm.auth.login.view.AuthErrorLoginFragment as LoginFragment
import bbm.auth.registration.view.ClubCardRegistrationFragment as RegistrationFragment
import bbm.browse.appointment.view.AppointmentBookingFragment
import bbm.browse.product.details.review.view.ReviewFragment
import app.browse.product.results.view.ResultsFragmentFactory
import bbm.browse.product.search.view.ProductSearchFragment
import bbm.browse.product.seller.view.SellerPageFragment
import bbm.checkout.guest.view.CheckoutAsGuestFragment
import bbm.checkout.login.view.CheckoutLoginFragment
import bbm.changepassword.view.ChangePasswordFragment
import bbm.clubcard.view.ClubCardDetailsFragment
import bbm.datapreferences.presentation.DataPreferencesFragment
import bbm.editpersonaldetails.view.EditPersonalDetailsFragment
import bbm.filtering.basefiltering.view.FilterFragment
import bbm.filtering.meldatro.view.MeldaTroFragment
import bbm.forgottenpassword.ciam.choosechannel.view.ChooseChannelFragment
import bbm.forgottenpassword.ciam.createpassword.view.CreateNewPasswordFragment
import bbm.forgottenpassword.ciam.entercode.view.ResetPasswordCodeFragment
import bbm.forgottenpassword.ciam.enteremail.view.EnterEmailFragment
import bbm.forgottenpassword.emailentry.view.ForgottenPasswordEmailFragment
import bbm.forgottenpassword.submitpassword.view.SubmitNewPasswordFragment
import bbm.joinclubcard.view.JoinClubCardFragment
import bbm.quanetix.view.QuaneTixFragment
import bbm.myaddresses.view.MyAddressesFragment
import bbm.orderhistory.details.view.OrderDetailsFragment
import bbm.orderhistory.history.view.OrderHistoryFragment
import bbm.orderhistory.summary.PurchasesSummaryFragment
import bbm.personaldetails.presentation.PersonalDetailsFragment
import bbm.scanandgo.barcodescanner.view.FendeMexBarcodeScannerFragment
import bbm.scanandgo.basket.view.FendeMexBasketFragment
import bbm.scanandgo.renraro.view.RenraRoFragment
import bbm.scanandgo.onboardingcarousel.view.OnboardingCarouselFragment
import bbm.fendemex.payment.view.PaymentFragment
import bbm.fendemex.splashscreen.view.SplashFragment2
import bbm.storefinder.view.StoreFinderFragment
import bbm.storetab.view.StoreTabFragment
import bbm.transaction.transactionDetails.view.TransactionDetailsFragment
import bbm.transaction.transactions.view.TransactionsHistoryFragment
import bbm.wishlists.details.presentation.WishListDetailsFragment
import bbm.wishlists.summary.presentation.ValteTorFragment
import com.zennonix.addToBasket.ui.AddToBasketFragment
import com.zennonix.contactpreferences.pushNotifications.PushNotificationsFragment
import com.velnerix.bbm.app.base.BaseFragment
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.model.CustomerMobileInfo
import com.velnerix.bbm.app.domain.model.Facet
import com.velnerix.bbm.app.domain.model.MeldaTro
import com.velnerix.bbm.app.domain.model.Meta
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.basket.AddToBasketSuccessfulModel
import com.velnerix.bbm.app.domain.model.resetpassword.ResetPasswordChannel
import com.velnerix.bbm.app.domain.model.sort.Sorting
import com.velnerix.bbm.app.domain.usecase.product.ProductImportUseCase
import com.velnerix.bbm.auth.activation.view.AccountActivationFragment
import com.velnerix.bbm.auth.emailverification.view.EmailVerificationFragment
import com.velnerix.bbm.basket.view.BasketFragment
import com.velnerix.bbm.categories.view.CategoriesFragment
import com.velnerix.bbm.product.details.review.model.ProductReviewResult

class DefaultScreenFactory : FragmentFactory {

    /**
     * Passes null where getInboxFragment passes its pushID, so both overrides reach
     * CategoriesFragment.newInstance and differ only in that argument.
     */
    override fun getSettingsFragment(): BaseFragment = CategoriesFragment.newInstance(null)

    override fun getSearchFragment(query: String) = ProductSearchFragment.newInstanceWithQuery(query)

    /**
     * Shares ProductSearchFragment with getSearchFragment but uses newInstance, which takes no
     * query, instead of newInstanceWithQuery.
     */
    override fun getNotificationsFragment(): ProductSearchFragment = ProductSearchFragment.newInstance()

    override fun getHomeFragment(): BasketFragment = BasketFragment.newInstance()

    override fun getCategoryListFragment(emailAddress: String, displayMenu: Boolean) = EmailVerificationFragment.newInstance(emailAddress, displayMenu)

    /**
     * The version Int is forwarded as the start flag of createQueryFragmentWithStartFlag.
     * getLinkFragment, getWebViewFragment and getPlpFragment reach the same ResultsFragmentFactory
     * through other entry points.
     */
    override fun getProductListFragment(query: String, version: Int) = ResultsFragmentFactory.createQueryFragmentWithStartFlag(query, version)

    override fun getLinkFragment(categoryDeepLink: DeepLink.ParcelableDestination.Category, categoryName: String) = ResultsFragmentFactory.createCategoryFragment(categoryDeepLink, categoryName)

    override fun getWebViewFragment(deepLink: DeepLink.ParcelableDestination) = ResultsFragmentFactory.createFromDeepLink(deepLink)

    override fun getAddToBasketFragment(model: AddToBasketSuccessfulModel) = AddToBasketFragment.newInstance(model)

    /**
     * Calls the fully qualified no-argument constructor directly instead of a factory method, so
     * nothing from the caller is handed to this fragment.
     */
    override fun getMyAccountFragment(): BaseFragment = com.velnerix.bbm.basketfulfilment.basket.BasketFulfilmentFragment()
    /**
     * EditPersonalDetailsFragment is built by three overrides, each through a different factory:
     * newCustomerInstance here, newInstance in getEditPersonalDetailsFragment and newEditInstance
     * in getAddressFragment. Changing one of these calls leaves the other two paths as they are.
     */
    override fun getProfileFragment(customerData: CustomerData) = EditPersonalDetailsFragment.newCustomerInstance(customerData)
    override fun getEditPersonalDetailsFragment() = EditPersonalDetailsFragment.newInstance()
    override fun getOrderFragment(mode: Int) = EnterEmailFragment.newInstance(mode)
    override fun getPromoFragment(orderNumber: String) = OrderDetailsFragment.newInstance(orderNumber)
    override fun getStoresFragment() = bbm.appinfo.view.AppInfoFragment()
    /**
     * filterIsInstance<String>() drops every element that is not a String, nulls included, instead
     * of failing. For example, listOf("a", 3, null, "b") reaches LicensesFragment as ["a", "b"],
     * and a list with no strings yields an empty list.
     */
    override fun getBrowseFragment(fields: List<*>): BaseFragment = LicensesFragment.newInstance(fields.filterIsInstance<String>())
    override fun getHelpFragment(): BaseFragment = bbm.filtering.facetmenulist.view.MeldaTroListFragment.createInstance()
    override fun getRecentFragment() = QuaneTixFragment.newInstance()
    override fun getOffersFragment() = com.zennonix.contactpreferences.presentation.ContactPreferencesFragment()
    /**
     * A null pushID is forwarded as is, which makes this call identical to getSettingsFragment.
     */
    override fun getInboxFragment(pushID: String?): BaseFragment = CategoriesFragment.newInstance(pushID)
    override fun getTabFragment(type: Int) = bbm.forgottenpassword.ciam.success.view.ResetPasswordSuccessFragment.newInstance(type)

    override fun getCardFragment(contentBaseUrl: String): BaseFragment = bbm.browse.home.view.HomeFragment.newInstance(contentBaseUrl)

    override fun getInfoFragment() = PaymentFragment.newInstance()

    override fun getRangeFragment(pdfLinkPath: String) = bbm.browse.pdfviewer.view.PdfFileViewerFragment.newInstance(pdfLinkPath)

    override fun getFacetFragment(meldaTro: MeldaTro) = MeldaTroFragment.newInstance(meldaTro)

    override fun getTransactionsHistoryFragment(isRefresh: Boolean) = TransactionsHistoryFragment.newInstance(isRefresh)

    override fun getEmailFragment(data: CustomerData?): BaseFragment = ClubCardDetailsFragment.newInstance(data)

    override fun getQrFragment() = PurchasesSummaryFragment()

    override fun getBookingFragment(url: String) = AppointmentBookingFragment.newInstance(url)

    override fun getWishlistFragment() = StoreFinderFragment.newInstance()
    override fun getScanFragment(): ValteTorFragment = ValteTorFragment()
    /**
     * The cast gives the expression body the type BaseFragment. If the returned instance were not
     * a BaseFragment, the call would throw ClassCastException at runtime.
     */
    override fun getOrderDetailFragment(wishListId: String, wishListName: String) = WishListDetailsFragment.newInstance(wishListId, wishListName) as BaseFragment

    override fun getReturnsFragment(country: String?, postcode: String?, isPickUpInfo: Boolean): RegistrationFragment = RegistrationFragment.newInstance(country, postcode, isPickUpInfo)

    override fun getGiftCardFragment(): DataPreferencesFragment = DataPreferencesFragment()

    override fun getVoucherFragment(): StoreTabFragment = StoreTabFragment()

    override fun getProductDetailFragment(fixTrees: String?) = bbm.checkout.web.view.CheckoutFragment.create(fixTrees)

    override fun getFendeMexBasketFragment() = FendeMexBasketFragment.newInstance()

    override fun getCheckoutFragment(): OnboardingCarouselFragment = OnboardingCarouselFragment.newInstance()

    override fun getBasketFragment() = bbm.checkout.web.fulfilment.view.FulfilmentFragment.create()

    override fun getDeliveryOptionsFragment(): CheckoutAsGuestFragment = CheckoutAsGuestFragment.newInstance()

    override fun getGalleryFragment(token: String): AccountActivationFragment = AccountActivationFragment.newInstance(token)

    /**
     * content, query and refinementPath are all String?, so swapping any two of them still
     * compiles. Their order here must match FilterFragment.newInstance. Every nullable argument,
     * facets and sorting included, is forwarded unchanged, nulls as well.
     */
    override fun getSortedListFragment(content: String?, facets: Meta?, sorting: Sorting?, query: String?, reset: Boolean, refinementPath: String?): BaseFragment {
        return FilterFragment.newInstance(content, facets, sorting, query, reset, refinementPath)
    }

    override fun getMobileFragment(customerMobileInfo: CustomerMobileInfo, type: Int) = ChooseChannelFragment.newInstance(customerMobileInfo, type)

    override fun getPasswordFragment(sellerId: String, isFirstReset: Boolean) = SellerPageFragment.newInstance(sellerId, isFirstReset)

    /**
     * Uses the create factory rather than newInstance and passes nothing, so the fragment gets no
     * caller data from here.
     */
    override fun getStoreFinderFragment(): ClubCardFragment2 = ClubCardFragment2.create()


    override fun getDeliveryFragment(transactionID: String) = TransactionDetailsFragment.newInstance(transactionID)

    override fun getStoreDetailFragment(email: String?) = ForgottenPasswordEmailFragment.newInstance(email)

    override fun getResetPasswordFragment(emailAddress: String, channel: ResetPasswordChannel, stage: Int) = CreateNewPasswordFragment.newInstance(emailAddress, channel, stage)

    /**
     * A null deep set stays null through the safe calls and is not replaced by an empty set. Each
     * string becomes a deep-link facet with that string as both arguments, so {"x"} becomes
     * {createDeepLinkFacet("x", "x")}. The final toSet() collapses facets that compare equal.
     */
    override fun getContentFragment(alias: String?, showBack: Boolean, deep: Set<String>?) = bbm.browse.sitebuilder.view.SiteBuilderFragment.newInstance(alias, showBack, deep?.map { Facet.createDeepLinkFacet(it, it) }?.toSet())

    override fun getReviewFragment(reviewResult: ProductReviewResult): ReviewFragment = bbm.browse.product.details.review.view.ReviewFragment.newInstance(reviewResult)

    override fun getProductFragment(screenTitle: String?, product: Product, isQRScanning: Boolean, location: String?, isBqukFlowEnabled: Boolean) = bbm.browse.product.details.view.ProductDetailsFragment.newInstance(screenTitle, product, isQRScanning, location, isBqukFlowEnabled)

    /**
     * All five arguments go unchanged to createSearchResultsFragment, with screenTitle and
     * sortingOption allowed to be null. The products and meta are handed over as already loaded
     * values.
     */
    override fun getPlpFragment(screenTitle: String?, query: String, products: List<Product>, meta: Meta, sortingOption: com.velnerix.bbm.app.domain.usecase.product.ProductImportUseCase.ProductEntryMethod?) = ResultsFragmentFactory.createSearchResultsFragment(screenTitle, query, products, meta, sortingOption)

    /**
     * The Destination.Origin value is forwarded unchanged to SplashFragment2.
     */
    override fun getPaymentFragment(origin: Destination.Origin) = SplashFragment2.newInstance(origin)

    override fun getHomeTabFragment() = PushNotificationsFragment()

    override fun getWarrantyFragment(storeName: String) = RenraRoFragment.newInstance(storeName)

    override fun getSubcategoryFragment(country: String, postcode: String) = AddressLookupFragment.newInstance(country, postcode)

    /**
     * The same CustomerData type as getProfileFragment, but routed through newEditInstance instead
     * of newCustomerInstance. The declared BaseFragment type fixes what the interface sees.
     */
    override fun getAddressFragment(customerData: CustomerData): BaseFragment = EditPersonalDetailsFragment.newEditInstance(customerData)

    override fun getSignInFragment(): FendeMexBarcodeScannerFragment = FendeMexBarcodeScannerFragment.newInstance()

    override fun getCheckoutLoginFragment(email: String?) = CheckoutLoginFragment.newInstance(email)

    override fun getResetPasswordCodeFragment(channel: ResetPasswordChannel, customerMobileInfo: CustomerMobileInfo, stage: Int) = ResetPasswordCodeFragment.newInstance(channel, customerMobileInfo, stage)

    override fun getJoinClubCardFragment(customerData: CustomerData) = JoinClubCardFragment.newInstance(customerData)

    /**
     * toCollection(ArrayList()) copies nextDestinations into a new ArrayList before passing it on.
     * An empty list yields an empty ArrayList, and later changes to the caller's list are not seen
     * by the copy.
     */
    override fun getLoginFragment(fromCheckout: Boolean, nextDestinations: List<Destination>) = LoginFragment.newInstance(fromCheckout, nextDestinations.toCollection(ArrayList()))

    // The flag is forwarded so the fragment knows whether it was opened from checkout
    override fun getMyAddressesFragment(fromCheckout: Boolean) = MyAddressesFragment.newInstance(fromCheckout)

    override fun getOrderHistoryFragment(isRefresh: Boolean) = OrderHistoryFragment.newInstance(isRefresh)

    /**
     * As in getOrderDetailFragment, the cast sets the expression type to BaseFragment and would
     * throw ClassCastException at runtime if the instance were of another type.
     */
    override fun getPersonalDetailsFragment(customerData: CustomerData) = PersonalDetailsFragment.newInstance(customerData) as BaseFragment

    override fun getSubmitNewPasswordFragment(token: String) = SubmitNewPasswordFragment.newInstance(token)

    /**
     * The email may be null and is forwarded unchanged, the same nullable-email pattern used by
     * getCheckoutLoginFragment and getStoreDetailFragment.
     */
    override fun getChangePasswordFragment(email: String?) = ChangePasswordFragment.newInstance(email)
    }
