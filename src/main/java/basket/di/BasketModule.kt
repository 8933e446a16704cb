/*
 * Dagger module that wires the basket screen. The injected BasketFragment is itself the BasketView
 * and the list listener. Its host activity supplies the basket, progress, error, navigation and
 * toolbar callbacks. Interface types are bound to the concrete use cases, presenter, adapter and
 * synchroniser. Four providers build new objects instead of returning an argument: the themed
 * dialog builder, the analytics tracker, the delivery message provider and the rating dialog. The
 * providers that use context or activity call requireContext or read activity, so the fragment
 * must be attached when the graph resolves them.
 */
package basket.di

import analytics.tracking.ActionDispatcher
import analytics.tracking.EventListener
import analytics.tracking.ProductBasketTracker
import androidx.appcompat.app.AlertDialog
import app.bbm.StringIds
import app.config2.AccountSettings
import app.navigation3.FragmentNavigationHandler
import app.rating.AnalyticsTracker
import app.rating.AppRatingDialog
import app.state.DeliveryMessageProvider
import app.storage.PreferencesManager
import basket.BasketCallback
import basketui.BasketView
import bbm.browse.view.ProgressView.ProgressCallback
import bbm.browse.view.ErrorView.ErrorViewCallback
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.MainToolbarSet.ToolbarCallback2
import bbm.browse.view.ToolbarView.ToolbarListener
import bbm.browse.view.ToolbarSetForwarder
import com.velnerix.bbm.R
import com.velnerix.bbm.app.domain.usecase.basket.BasketOverviewUseCase
import com.velnerix.bbm.app.domain.usecase.basket.BasketPriceRequest
import com.velnerix.bbm.app.domain.usecase.basket.BasketRemovalCallback
import com.velnerix.bbm.app.domain.usecase.basket.BasketSelectionCallback
import com.velnerix.bbm.app.domain.usecase.basket.BasketStatusUseCase
import com.velnerix.bbm.app.domain.usecase.basket.DeleteBasketItemUseCase
import com.velnerix.bbm.app.domain.usecase.basket.PromotionSelectionUseCase
import com.velnerix.bbm.app.domain.usecase.basket.RemovePromotionUseCaseImpl
import com.velnerix.bbm.app.domain.usecase.basket.SingleBasketUseCase
import com.velnerix.bbm.app.domain.usecase.basket.UpdateBasketItemQuantityUseCase
import com.velnerix.bbm.app.domain.usecase.synchronisation.BasketSynchroniser
import com.velnerix.bbm.app.domain.usecase.synchronisation.BasketSynchroniserImpl
import com.velnerix.bbm.app.reports.CrashReporter
import com.velnerix.bbm.app.repository.SessionStore
import com.velnerix.bbm.basket.presenter.BasketPresenter
import com.velnerix.bbm.basket.view.BasketFragment
import com.velnerix.bbm.basket.view.list.BasketListAdapter
import com.velnerix.bbm.basket.view.list.BasketListAdapter.BasketListListener
import com.velnerix.bbm.basket.view.list.BasketListAdapter2
import dagger.Module
import dagger.Provides

@Module
class BasketModule {

    @Provides
    fun provideDialogBuilder(fragment: BasketFragment): AlertDialog.Builder {
        // Builds a new builder on each injection, using the fragment's context and the theme id
        // from StringIds; requireContext throws if the fragment has no context yet.
        return AlertDialog.Builder(fragment.requireContext(), StringIds.DIALOG_THEME)
    }

    @Provides
    fun provideAnalyticsEventSink(appConfig: AccountSettings, dispatchAnalyticsEventUseCase: EventListener, preferences: PreferencesManager): ActionDispatcher {
        // Passes the fixed screen label "Basket" to the tracker, together with the account
        // settings, the event listener and the preferences.
        return ProductBasketTracker(appConfig, "Basket", dispatchAnalyticsEventUseCase, preferences)
    }

    @Provides
    fun provideBasketCallback(fragment: BasketFragment): BasketCallback {
        // This provider and the other providers that cast fragment.activity work the same way: if
        // the activity is null or does not implement the target interface, the provision throws.
        return fragment.activity as BasketCallback
    }

    @Provides
    fun provideBasketListAdapter(adapter: BasketListAdapter2): BasketListAdapter {
        return adapter
    }

    @Provides
    fun provideListCallback(fragment: BasketFragment): BasketListListener {
        return fragment
    }

    @Provides
    fun provideBrowseSetterCallback(fragment: BasketFragment): ProgressCallback {
        return fragment.activity as ProgressCallback
    }

    /**
     * Requests for BasketStatusUseCase receive the injected DeleteBasketItemUseCase, because
     * Dagger matches the return type, not the method name; internal limits the method to this
     * module.
     */
    @Provides
    internal fun provideGetBasketUseCase(useCase: DeleteBasketItemUseCase): BasketStatusUseCase {
        return useCase
    }

    @Provides
    fun provideUpdateBasketUseCase(useCase: BasketOverviewUseCase): BasketRemovalCallback {
        return useCase
    }

    @Provides
    fun provideLoadingDialogController(fragment: BasketFragment): DeliveryMessageProvider {
        // The context is captured once when the provider runs, and the bound reference below keeps
        // it for as long as the provider holds that function.
        val context = fragment.requireContext()

        // Formatted strings are resolved through the fragment's context.
        return DeliveryMessageProvider(context::getString)
    }

    @Provides
    fun provideErrorCallback(fragment: BasketFragment): ErrorViewCallback {
        return fragment.activity as ErrorViewCallback
    }

    @Provides
    fun provideNavigationHandler(fragment: BasketFragment): FragmentNavigationHandler {
        return fragment.activity as FragmentNavigationHandler
    }

    @Provides
    fun provideBasketItemUseCase(useCase: BasketPriceRequest): SingleBasketUseCase {
        return useCase
    }

    @Provides
    fun provideMainToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSet {
        return mainToolbarSetter
    }

    @Provides
    fun provideToolbarCallback(fragment: BasketFragment): ToolbarCallback2 {
        return fragment.activity as ToolbarCallback2
    }

    /**
     * The return type is fully qualified, so the presenter is bound to
     * basketui.BasketPresenterContract.
     */
    @Provides
    fun provideBasketPresenterView(presenter: BasketPresenter): basketui.BasketPresenterContract {
        return presenter
    }

    @Provides
    fun provideCheckoutUseCase(useCase: RemovePromotionUseCaseImpl): PromotionSelectionUseCase {
        return useCase
    }

    @Provides
    fun provideSearchHeaderCallback(fragment: BasketFragment): ToolbarListener {
        return fragment.activity as ToolbarListener
    }

    @Provides
    fun provideSyncUseCase(useCase: BasketSynchroniserImpl): BasketSynchroniser {
        return useCase
    }

    @Provides
    fun provideSaveBasketUseCase(useCase: UpdateBasketItemQuantityUseCase): BasketSelectionCallback {
        return useCase
    }

    @Provides
    fun provideBasketViewCallback(fragment: BasketFragment): BasketView {
        return fragment
    }

    @Provides
    fun provideBasketErrorHandler(fragment: BasketFragment, repository: SessionStore, crashReporter: CrashReporter, appConfig: AccountSettings): AnalyticsTracker {
        // Unlike the providers that cast, this one passes fragment.activity as is, which may be
        // null, along with the basket-specific title and message resources.
        return AppRatingDialog(fragment.activity, repository, crashReporter, appConfig, R.string.basket_dialog_title, R.string.basket_dialog_message)
    }
}
