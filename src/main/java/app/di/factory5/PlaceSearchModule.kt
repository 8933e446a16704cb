/*
 * Supplies Dagger with the objects the place search screen needs, mostly by taking an injected
 * implementation and returning it typed as the interface its consumers ask for. Several providers
 * build on the PlaceSearchActivity that Dagger is given, so the Activity, the dialog builder, the
 * permission handler, the navigator and the view all come from that one activity. The class has no
 * fields, so no provider keeps state between calls.
 */
package app.di.factory5

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.bbm.StringIds
import app.storefinder.StoreFinderPresenter
import com.google.android.gms.common.GoogleApiAvailability
import com.velnerix.bbm.app.domain.usecase.location.GetCurrentLocationUseCase
import com.velnerix.bbm.app.domain.usecase.location.GetLocationUseCase
import com.velnerix.bbm.app.domain.usecase.location.LocationPermissionObserver
import com.velnerix.bbm.app.domain.usecase.location.RequestLocationPermissionUseCase
import com.velnerix.bbm.app.location.LocationServicesChecker
import com.velnerix.bbm.app.location.LocationAvailability2 as LocationSettingsManager
import com.velnerix.bbm.app.permission.ActivityPermissionManager
import com.velnerix.bbm.app.permission.GoogleApiAvailabilityManager
import com.velnerix.bbm.app.permission.GooglePlayServicesChecker
import com.velnerix.bbm.app.permission.LocationPermissionHelper
import com.velnerix.bbm.app.permission.PermissionCallbacks
import com.velnerix.bbm.app.permission.PermissionHandler
import com.velnerix.bbm.placesearch.domain.usecase.LocalitySearchUseCase
import com.velnerix.bbm.placesearch.domain.usecase.PlaceSearchUseCase
import com.velnerix.bbm.placesearch.view.PlaceSearchActivity
import dagger.Provides
import com.velnerix.bbm.placesearch.view.adapter.PlaceListAdapterBase as LocationDialogNavigator
import com.velnerix.bbm.placesearch.view.adapter.PlaceListAdapter as LocationDialogNavigatorImpl
import presentation.PlaceSearchPresenter
import presentation.PlaceSearchView
import java.util.UUID

class PlaceSearchModule {

    @Provides
    fun provideActivity(activity: PlaceSearchActivity) = activity as Activity

    @Provides
    fun provideDialogBuilder(activity: PlaceSearchActivity) =
      AlertDialog.Builder(activity, StringIds.DIALOG_THEME)

    @Provides
    fun providePermissionHandler(activity: PlaceSearchActivity) =
      ActivityPermissionManager(
        activity
      ) as PermissionHandler

    @Provides
    fun provideAutocompletePlacesUseCase(getAutocompletePlacesUseCaseImpl: LocalitySearchUseCase) =
      getAutocompletePlacesUseCaseImpl as PlaceSearchUseCase

    @Provides
    fun provideCurrentLocationUseCase(getCurrentLocationUseCase: GetCurrentLocationUseCase) =
      getCurrentLocationUseCase as GetLocationUseCase

    @Provides
    fun provideGoogleApiAvailability(): GoogleApiAvailability = GoogleApiAvailability.getInstance()

    @Provides
    fun provideGoogleApiAvailabilityManager(googleApiAvailabilityManagerImpl: GooglePlayServicesChecker) =
      googleApiAvailabilityManagerImpl as GoogleApiAvailabilityManager

    @Provides
    fun provideLocationPermissionManager(locationPermissionManager: LocationPermissionHelper) =
      locationPermissionManager as PermissionCallbacks
    @Provides
    fun provideLocationSettingsManager(locationsSettingsManager: LocationServicesChecker) =
      locationsSettingsManager as LocationSettingsManager

    @Provides
    fun provideNavigator(activity: PlaceSearchActivity) =
      LocationDialogNavigatorImpl(
        activity
      ) as LocationDialogNavigator

    @Provides
    fun provideRequestId(): UUID = UUID.randomUUID()

    @Provides
    fun providePlaceSearchPresenter(presenter: StoreFinderPresenter) =
      presenter as PlaceSearchPresenter

    @Provides
    fun provideRequestLocationPermissionUseCase(requestLocationPermissionUseCase: LocationPermissionObserver) =
      requestLocationPermissionUseCase as RequestLocationPermissionUseCase

    @Provides
    fun providePlaceSearchView(activity: PlaceSearchActivity) = activity as PlaceSearchView
}
