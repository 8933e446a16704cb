/*
 * Dagger module for RenraRoFragment that binds concrete classes to the interfaces its
 * collaborators depend on and derives the other dependencies from the fragment. The dialog builder
 * uses the fragment's context with the alert dialog theme. Permission requests go through the
 * fragment, and the fragment itself serves as the ProductView.
 */
package renraro.di

import androidx.appcompat.app.AlertDialog
import app.camera2.CameraPermissionManager
import app.camera2.CameraPermissionManagerAdapter
import app.camera2.CameraPermissionRequester
import app.camera2.CameraPermissionPresenter
import app.navigation3.FragmentNavigationHandler
import app.res.ids2.StyleIds
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarSetForwarder
import bbm.scanandgo.renraro.view.RenraRoFragment
import com.velnerix.bbm.app.permission.FragmentPermissionManager
import com.velnerix.bbm.app.permission.PermissionHandler
import dagger.Module
import dagger.Provides
import app.camera.CameraPermissionPresenter as RenraRoPresenter
import app.view.AccountView
import app.view.ProductView

@Module
class RenraRoModule {
    @Provides
    fun provideAlertDialogBuilder(fragment: RenraRoFragment) = AlertDialog.Builder(fragment.requireContext(), StyleIds.alertDialogTheme)

    @Provides
    fun providePermissionHandler(fragment: RenraRoFragment): PermissionHandler = FragmentPermissionManager(fragment)

    @Provides
    fun provideCameraPermissions(cameraPermissionManager: CameraPermissionManagerAdapter): CameraPermissionManager = cameraPermissionManager

    @Provides
    fun provideNavigationHandler(fragment: RenraRoFragment): FragmentNavigationHandler = fragment.activity as FragmentNavigationHandler

    @Provides
    fun provideMainToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSet = mainToolbarSetter

    /**
     * Same rule as the navigation handler: the host activity must implement
     * MainToolbarSet.ToolbarCallback2, or this throws.
     */
    @Provides
    fun provideToolbarCallback(fragment: RenraRoFragment): MainToolbarSet.ToolbarCallback2 = fragment.activity as MainToolbarSet.ToolbarCallback2

    @Provides
    fun provideRequestCameraPermissions(requestCameraPermissionsUseCase: CameraPermissionPresenter): CameraPermissionRequester = requestCameraPermissionsUseCase

    @Provides
    fun providePresenter(presenter: RenraRoPresenter): AccountView = presenter

    @Provides
    fun provideView(fragment: RenraRoFragment): ProductView = fragment
}
