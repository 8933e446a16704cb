/*
 * Dagger module that wires the store finder screen around the injected StoreFinderFragment. It
 * exposes the fragment itself under several interfaces and derives the context, activity and
 * dialog builder from it. It also binds concrete location, permission, store search, Play
 * services, toolbar, map and presenter classes to the interfaces their consumers request. Most
 * providers just return their argument, so they only fix which implementation backs an interface.
 * The providers that call requireContext or requireActivity need the fragment to be attached when
 * the graph resolves them.
 */
package app.di5

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarSetForwarder
import bbm.storefinder.view.StoreFinderFragment
import com.google.android.gms.common.GoogleApiAvailability
import com.velnerix.bbm.app.domain.usecase.location.CurrentLocationFetcher
import com.velnerix.bbm.app.domain.usecase.location.GetCurrentLocationUseCase
import com.velnerix.bbm.app.domain.usecase.location.GetLocationUseCase
import com.velnerix.bbm.app.domain.usecase.location.LocationPermissionObserver
import com.velnerix.bbm.app.domain.usecase.location.RequestLocationPermissionUseCase
import com.velnerix.bbm.app.domain.usecase.location.RequestLocationUseCase
import com.velnerix.bbm.app.domain.usecase.store.AreaStoresUseCase
import com.velnerix.bbm.app.domain.usecase.store.BoundingBoxStoreSearchUseCase
import com.velnerix.bbm.app.domain.usecase.store.NearbyStoreSearchUseCase
import com.velnerix.bbm.app.domain.usecase.store.NearbyStoresUseCase
import com.velnerix.bbm.app.location.LocationAvailability2
import com.velnerix.bbm.app.location.LocationServicesChecker
import com.velnerix.bbm.app.permission.FragmentPermissionManager
import com.velnerix.bbm.app.permission.GoogleApiAvailabilityManager
import com.velnerix.bbm.app.permission.GooglePlayServicesChecker
import com.velnerix.bbm.app.permission.LocationPermissionHelper
import com.velnerix.bbm.app.permission.PermissionCallbacks
import com.velnerix.bbm.app.permission.PermissionHandler
import com.velnerix.bbm.app.utils.OpeningHoursFormatter
import app.config2.AccountSettings
import contract.StoreFinderPresenterContract
import storefinder.StoreFinderView
import dagger.Module
import dagger.Provides
import app.map.cluster.MapsHelper
import app.map.cluster.StoreMapController
import app.bbm.StringIds
import storelist.StoreFinderTracker
import storelist.StoreListAdapter
import store.locator.StoreFinderPresenter
import java.util.Locale

/**
 * No provider carries a scope annotation, so the ones that construct objects build a fresh one on
 * each injection request. These are the dialog builder, permission manager, adapter and formatter.
 */
@Module
class FragmentModule {

    /**
     * Consumers of StoreFinderView receive the very fragment instance passed into the graph.
     */
    @Provides
    fun provideFragmentView(fragment: StoreFinderFragment): StoreFinderView {
        return fragment
    }

    @Provides
    fun provideAlertDialogBuilder(fragment: StoreFinderFragment): AlertDialog.Builder {
        // Uses the fragment's context and the theme id StringIds.DIALOG_THEME, so every dialog
        // built from it shares that theme.
        return AlertDialog.Builder(fragment.requireContext(), StringIds.DIALOG_THEME)
    }


    @Provides
    fun providePermissionHandler(fragment: StoreFinderFragment): PermissionHandler {
        // Wraps the fragment rather than its activity in a new FragmentPermissionManager for each
        // request.
        return FragmentPermissionManager(fragment)
    }


    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, rather than
     * returning null.
     */
    @Provides
    fun provideActivity(fragment: StoreFinderFragment): Activity {
        return fragment.requireActivity()
    }

    /**
     * requireContext throws IllegalStateException when the fragment is detached, so resolving
     * Context fails early instead of yielding null.
     */
    @Provides
    fun provideContext(fragment: StoreFinderFragment): Context {
        return fragment.requireContext()
    }

    @Provides
    fun provideLocationPermissionManager(locationManager: LocationPermissionHelper): PermissionCallbacks {
        return locationManager
    }


    @Provides
    fun provideLocationSettingsManager(locationsSettingsManager: LocationServicesChecker): LocationAvailability2 {
        return locationsSettingsManager
    }


    /**
     * Consumers asking for RequestLocationUseCase receive the CurrentLocationFetcher instance,
     * whatever the method and parameter names say.
     */
    @Provides
    fun provideLastKnownLocationUseCase(getLastKnownLocationUseCase: CurrentLocationFetcher): RequestLocationUseCase {
        return getLastKnownLocationUseCase
    }

    @Provides
    fun provideCurrentLocationUseCase(getCurrentLocationUseCase: GetCurrentLocationUseCase): GetLocationUseCase {
        return getCurrentLocationUseCase
    }

    @Provides
    fun provideRequestLocationPermissionUseCase(requestLocationPermissionUseCase: LocationPermissionObserver): RequestLocationPermissionUseCase {
        return requestLocationPermissionUseCase
    }

    @Provides
    fun provideStoreSearchUseCase(useCase: NearbyStoreSearchUseCase): NearbyStoresUseCase {
        return useCase
    }

    @Provides
    fun provideStoreListUseCase(useCase: BoundingBoxStoreSearchUseCase): AreaStoresUseCase {
        return useCase
    }

    /**
     * Returns the library's shared singleton from getInstance. It is the only object here that is
     * not created per request.
     */
    @Provides
    fun provideGoogleApiAvailability() : GoogleApiAvailability {
        return GoogleApiAvailability.getInstance()
    }


    @Provides
    fun provideGoogleApiAvailabilityManager(googleApiAvailabilityManagerImpl: GooglePlayServicesChecker) : GoogleApiAvailabilityManager {
        return googleApiAvailabilityManagerImpl
    }

    @Provides
    fun provideMainToolbarSetter(mainToolbarSetter: ToolbarSetForwarder) : MainToolbarSet {
        return mainToolbarSetter
    }

    @Provides
    fun provideToolbarCallback(fragment: StoreFinderFragment) : MainToolbarSet.ToolbarCallback2 {
        // The cast throws if the fragment has no activity yet or if the host activity does not
        // implement MainToolbarSet.ToolbarCallback2.
        return (fragment.activity as MainToolbarSet.ToolbarCallback2)
    }

    @Provides
    fun provideMapsHelper(mapsHelperImpl: StoreMapController) : MapsHelper {
        return mapsHelperImpl
    }

    /**
     * The fragment doubles as the map listener, so map events reach the same instance that serves
     * as StoreFinderView.
     */
    @Provides
    fun provideMapsCallback(fragment: StoreFinderFragment) : MapsHelper.MapsListener {
        return fragment
    }


    /**
     * Consumers of StoreFinderTracker get a new StoreListAdapter. It is built from the fragment
     * and the formatter from provideOpeningTimesFormatter.
     */
    @Provides
    fun provideStoreDetailsPresenter(fragment: StoreFinderFragment, openingTimesFormatter: OpeningHoursFormatter): StoreFinderTracker {
        return StoreListAdapter(fragment, openingTimesFormatter)
    }

    /**
     * AccountSettings and Locale must be bound elsewhere in the graph. The formatter takes the
     * attached fragment's context.
     */
    @Provides
    fun provideOpeningTimesFormatter(
        fragment: StoreFinderFragment,
        appConfig: AccountSettings,
        locale: Locale
    ): OpeningHoursFormatter {
        return OpeningHoursFormatter(fragment.requireContext(), appConfig, locale)
    }

    @Provides
    fun providePresenter(presenter: StoreFinderPresenter) : StoreFinderPresenterContract  {
        return presenter
    }

}
