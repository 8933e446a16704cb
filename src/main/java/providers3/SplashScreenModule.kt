/*
 * Supplies Dagger bindings for the splash screen, most of them taking the SplashFragment2 instance
 * as input. Several providers read straight from the fragment or cast its host activity, so they
 * can only run while the fragment is attached to an activity that implements the navigation and
 * toolbar interfaces. The rest hand back an injected concrete class under an interface type, so
 * consumers depend on the interface while Dagger builds the concrete class. The fragment itself is
 * bound as the resolvable view, and the presenter is bound as the view interface.
 */
package providers3

import androidx.appcompat.app.AlertDialog
import theme.Styles
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import app.fendemex.store.StoreLocatorPresenter
import app.location.view.StoreLocatorResolvableView
import app.location.view.StoreLocatorView
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarSetForwarder
import bbm.fendemex.splashscreen.view.SplashFragment2
import com.velnerix.bbm.app.domain.usecase.location.GetCurrentLocationUseCase
import com.velnerix.bbm.app.domain.usecase.location.GetLocationUseCase
import com.velnerix.bbm.app.domain.usecase.location.LocationPermissionObserver
import com.velnerix.bbm.app.domain.usecase.location.RequestLocationPermissionUseCase
import com.velnerix.bbm.app.domain.usecase.store.NearbyStoreSearchUseCase
import com.velnerix.bbm.app.domain.usecase.store.NearbyStoresUseCase
import com.velnerix.bbm.app.location.LocationAvailability2
import com.velnerix.bbm.app.location.LocationServicesChecker
import com.velnerix.bbm.app.permission.FragmentPermissionManager
import com.velnerix.bbm.app.permission.LocationPermissionHelper
import com.velnerix.bbm.app.permission.PermissionCallbacks
import com.velnerix.bbm.app.permission.PermissionHandler
import dagger.Provides

class SplashScreenModule {

    @Provides
    fun provideDialogBuilder(fragment: SplashFragment2): AlertDialog.Builder {
        // requireContext() throws IllegalStateException when the fragment is not attached, so the
        // builder can only be provided after attachment; dialogs built from it use the app dialog
        // theme.
        return AlertDialog.Builder(fragment.requireContext(), Styles.dialogTheme)
    }

    @Provides
    fun providePermissionRequester(fragment: SplashFragment2): PermissionHandler {
        // Each call wraps the fragment in a new FragmentPermissionManager, since an unscoped
        // provider method runs again for every injection.
        return FragmentPermissionManager(fragment)
    }

    @Provides
    fun provideNavigationHandler(fragment: SplashFragment2): FragmentNavigationHandler {
        // The cast throws if the fragment has no activity yet or if the host activity does not
        // implement FragmentNavigationHandler.
        return fragment.activity as FragmentNavigationHandler
    }

    /**
     * The argument is returned unchanged, so anything asking for GetLocationUseCase receives the
     * GetCurrentLocationUseCase that Dagger built; the providers down to the toolbar setter follow
     * the same pattern.
     */
    @Provides
    fun provideCurrentLocationUseCase(getCurrentLocationUseCase: GetCurrentLocationUseCase): GetLocationUseCase {
        return getCurrentLocationUseCase
    }

    @Provides
    fun provideStoresNearbyUseCase(getStoresNearbyLocationUseCase: NearbyStoreSearchUseCase): NearbyStoresUseCase {
        return getStoresNearbyLocationUseCase
    }

    @Provides
    fun provideLocationPermissionManager(locationPermissionManager: LocationPermissionHelper): PermissionCallbacks {
        return locationPermissionManager
    }

    @Provides
    fun provideLocationSettingsManager(locationsSettingsManager: LocationServicesChecker): LocationAvailability2 {
        return locationsSettingsManager
    }

    @Provides
    fun provideMainToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSet {
        return mainToolbarSetter
    }

    @Provides
    fun provideToolbarCallback(fragment: SplashFragment2): MainToolbarSet.ToolbarCallback2 {
        // As with navigation, the host activity must implement MainToolbarSet.ToolbarCallback2, or this
        // cast throws.
        return fragment.activity as MainToolbarSet.ToolbarCallback2
    }

    @Provides
    fun provideSearchCallback(fragment: SplashFragment2): Destination.Origin {
        // The origin is whatever the fragment's originPage holds when this provider runs.
        return fragment.originPage
    }

    @Provides
    fun provideRequestLocationPermissionUseCase(requestLocationPermissionUseCase: LocationPermissionObserver): RequestLocationPermissionUseCase {
        return requestLocationPermissionUseCase
    }

    @Provides
    internal fun providePresenter(presenter: StoreLocatorPresenter): StoreLocatorView {
        return presenter
    }

    @Provides
    fun provideSplashScreenView(fragment: SplashFragment2): StoreLocatorResolvableView {
        return fragment
    }
}
