/*
 * Dagger module that supplies the dependencies for the wish-list details screen, taking most of
 * them from the WishListDetailsFragment the graph provides. Many bindings expose an injected
 * implementation under an interface type. The callback bindings instead cast the fragment's
 * hosting activity to the interface needed. The dialog builder and the list id read the fragment's
 * context and arguments when they are provided, so the fragment must already be attached and have
 * its arguments set.
 */
package app.di3

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModel
import app.analytics.basket.BasketAnalyticsTracker
import app.analytics.basket.ProductListener
import app.config2.AccountSettings
import app.storage.PreferencesManager
import analytics.tracking.ActionDispatcher
import analytics.tracking.EventListener
import analytics.tracking.ProductBasketTracker
import bbm.browse.view.BannerCallbackAdapter
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ProgressView
import bbm.browse.view.ToolbarView
import bbm.browse.view.ToolbarSetForwarder
import bbm.wishlists.details.presentation.WishListDetailsFragment
import com.velnerix.bbm.app.domain.usecase.wishlists.UpdateWishlistQuantityUseCase
import com.velnerix.bbm.app.domain.usecase.wishlists.WishListProductsUseCaseImpl
import com.velnerix.bbm.app.domain.usecase.wishlists.WishlistCreator
import com.velnerix.bbm.app.domain.usecase.wishlists.WishlistDeleter
import com.velnerix.bbm.app.domain.usecase.wishlists.WishlistDetailsUseCase
import com.velnerix.bbm.app.domain.usecase.wishlists.WishlistQuantityUpdater
import app.navigation3.FragmentNavigationHandler
import com.velnerix.bbm.router.dialog.DialogLauncher
import dagger.Module
import dagger.Provides
import app.res.ids2.StyleIds
import wishlist.mapping.WishlistMapper
import wishlist.mapping.WishlistResultMapper

@Module
class WishListDetailsModule {

	/**
	 * Uses the fragment's context with the alert dialog theme. requireContext throws if the
	 * fragment is not attached when this binding is resolved.
	 */
	@Provides
	fun provideAlertDialogBuilder(fragment: WishListDetailsFragment): AlertDialog.Builder =
		AlertDialog.Builder(fragment.requireContext(), StyleIds.alertDialogTheme)

	@Provides
	fun provideWishListAnalytics(
		config: AccountSettings,
		dispatchAnalyticsEvent: EventListener,
		storage: PreferencesManager
	): ActionDispatcher {
		// The fixed "WishList" label is passed to every tracker built here, so analytics from this
		// screen share one source name.
		return ProductBasketTracker(config, "WishList", dispatchAnalyticsEvent, storage)
	}

	@Provides
	fun provideBasketSetter(adapter: BannerCallbackAdapter): ProgressView = adapter

	/**
	 * The hosting activity must implement ProgressCallback. Otherwise the cast throws when the
	 * binding is resolved, and so does a null activity. The same rule holds for the other
	 * activity-cast bindings below.
	 */
	@Provides
	fun provideBasketSetterCallback(fragment: WishListDetailsFragment): ProgressView.ProgressCallback =
		fragment.activity as ProgressView.ProgressCallback

	@Provides
	fun provideWishListUseCase(wishListUseCase: WishlistDetailsUseCase): WishlistCreator {
		return wishListUseCase
	}

	@Provides
	fun provideWishListCommands(wishListProductsUseCase: WishListProductsUseCaseImpl): WishlistDeleter {
		return wishListProductsUseCase
	}

	@Provides
	fun provideMainToolbarSetter(setter: ToolbarSetForwarder): MainToolbarSet =
		setter

	@Provides
	fun provideMainToolbarCallback(fragment: WishListDetailsFragment): MainToolbarSet.ToolbarCallback2 =
		fragment.activity as MainToolbarSet.ToolbarCallback2

	@Provides
	fun provideFragmentNavigationHandler(
		fragment: WishListDetailsFragment
	): FragmentNavigationHandler = fragment.activity as FragmentNavigationHandler

	@Provides
	fun provideSearchHeaderCallback(fragment: WishListDetailsFragment): ToolbarView.ToolbarListener =
		fragment.activity as ToolbarView.ToolbarListener

	@Provides
	fun provideShowDialogHandler(fragment: WishListDetailsFragment): DialogLauncher =
		fragment.activity as DialogLauncher

	@Provides
	fun provideViewModelFactory(assistedFactory: PresenterFactory): WishlistViewModelFactory {
		return object : WishlistViewModelFactory {
			/**
			 * modelClass is never consulted. Every request returns the one object from
			 * assistedFactory.create(), cast unchecked to the requested type.
			 */
			override fun <T : ViewModel> create(modelClass: Class<T>): T =
				assistedFactory.create() as T
		}
	}

	@Provides
	fun provideLoadWishListUseCase(wishListDetailsUseCase: UpdateWishlistQuantityUseCase): WishlistQuantityUpdater {
		return wishListDetailsUseCase
	}


	@Provides
	fun provideWishListRepository(
		wishListResultMapper: WishlistResultMapper
	): WishlistMapper =  wishListResultMapper


	@Provides
	fun provideCatalogGateway(basketAnalyticsTracker: BasketAnalyticsTracker): ProductListener = basketAnalyticsTracker


	@Provides
	fun provideWishListId(fragment: WishListDetailsFragment): String {
		// requireArguments throws if no arguments bundle was set. A bundle without the key yields
		// the given default instead of null.
		return fragment.requireArguments().getString("INTENT_WISH_LIST_ID", "")
	}

	companion object

}
