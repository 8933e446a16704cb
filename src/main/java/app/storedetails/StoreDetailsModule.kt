/*
 * Dagger module for the store details screen. It exposes StoreDetailsActivity as the StoreMapView
 * and web view callback, StoreFinderPresenter as StoreView, StoreByIdUseCase as the search use
 * case, and WebViewLinkHandler as the URL handler. The contact and opening-hours adapters are
 * built on top of these bindings. An OpeningHoursFormatter made from the activity, config and
 * locale feeds both hours adapters. No method has a scope, so Dagger builds a new instance for
 * each injection.
 */
package app.storedetails

import app.config2.AccountSettings
import com.velnerix.bbm.app.webview.ContentWebViewClient as BaseWebViewClient
import app.webview.WebViewLinkHandler
import app.webview.WebViewUrlHandler
import bbm.storedetails.view.StoreDetailsActivity
import com.velnerix.bbm.app.domain.usecase.store.StoreByIdUseCase
import com.velnerix.bbm.app.domain.usecase.store.StoreSearchUseCase
import com.velnerix.bbm.app.utils.OpeningHoursFormatter
import dagger.Module
import dagger.Provides
import java.util.Locale
import javax.inject.Named
import store.details.AbstractContactAdapter
import store.details.AbstractRegularOpeningHoursAdapter
import store.details.AbstractSeasonalOpeningHoursAdapter
import store.details.DividerStoreContactsAdapter
import store.details.RegularOpeningHoursAdapter
import store.details.SeasonalOpeningHoursAdapter
import store.details.StoreContactsAdapter
import store.finder.StoreFinderPresenter
import storelocator.StoreMapView
import storelocator.StoreView

@Module
class StoreDetailsModule {

    @Provides
    fun provideStoreDetailsPresenter(storeDetailsView: StoreMapView): AbstractContactAdapter<*> =
        StoreContactsAdapter(storeDetailsView)

    @Provides
    fun provideStoreDetailsView(view: StoreDetailsActivity): StoreMapView = view

    @Provides
    fun provideStoreDetailsViewContract(presenter: StoreFinderPresenter): StoreView = presenter

    @Provides
    fun provideStoreDetailsUseCase(useCase: StoreByIdUseCase): StoreSearchUseCase = useCase

    /**
     * Each of these bindings returns its argument typed as the interface, so Dagger must be able
     * to build the argument's own type.
     */
    @Provides
    fun provideWebViewUrlHandler(defaultWebViewUrlHandler: WebViewLinkHandler) : WebViewUrlHandler {
        return defaultWebViewUrlHandler
    }

    @Provides
    fun provideWebViewCallback(activity:StoreDetailsActivity): BaseWebViewClient.WebViewCallback {
        return activity
    }

    @Provides
    @Named("fallbackContactAdapter")
    fun provideStoreDetailsFallbackPresenter(storeDetailsView: StoreMapView) : AbstractContactAdapter<*> =
        DividerStoreContactsAdapter(storeDetailsView)

    @Provides
    fun provideOpeningTimesHelper(
        openingTimesFormatter: OpeningHoursFormatter,
        appConfig: AccountSettings
    ): AbstractRegularOpeningHoursAdapter =
        RegularOpeningHoursAdapter(openingTimesFormatter, appConfig)

    @Provides
    fun provideStoreHoursFormatter(
        openingTimesFormatter: OpeningHoursFormatter,
    ): AbstractSeasonalOpeningHoursAdapter = SeasonalOpeningHoursAdapter(openingTimesFormatter)

    @Provides
    fun provideOpeningTimesFormatter(
        activity: StoreDetailsActivity,
        appConfig: AccountSettings,
        locale: Locale
    ) : OpeningHoursFormatter {
        return OpeningHoursFormatter(activity, appConfig, locale)
    }

    @Provides
    @Named("openingTimesMapper")
    fun provideOpeningTimesMapper(
        openingTimesFormatter: OpeningHoursFormatter,
        appConfig: AccountSettings
    ): AbstractRegularOpeningHoursAdapter =
        RegularOpeningHoursAdapter(openingTimesFormatter, appConfig)
}
