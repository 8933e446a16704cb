package renraro.di

import androidx.appcompat.app.AlertDialog
import app.camera2.CameraPermissionManager
import app.camera2.CameraPermissionManagerAdapter
import app.camera2.CameraPermissionRequester
import app.camera2.RequestCameraPermissionsUseCase
import app.navigation3.FragmentNavigationHandler
import app.res.ids2.StyleIds
import bbm.browse.view.MainToolbarSetter
import bbm.browse.view.ToolbarSetForwarder
import bbm.fendemex.renraro.view.RenraRoFragment
import com.velnerix.bbm.app.permission.FragmentPermissionManager
import com.velnerix.bbm.app.permission.PermissionHandler
import dagger.Module
import dagger.Provides
import renraro.contract.RenraRoPresenterContract
import renraro.contract.RenraRoView
import renraro.presenter.RenraRoPresenter

@Module
class RenraRoModule {
    @Provides
    fun provideAlertDialogBuilder(fragment: RenraRoFragment) = AlertDialog.Builder(fragment.requireContext(), StyleIds.alertDialogTheme)

    @Provides
    fun providePermissionHandler(fragment: RenraRoFragment): PermissionHandler = FragmentPermissionManager(fragment)

    @Provides
    fun provideCameraPermissions(cameraPermissionManager: CameraPermissionManagerAdapter): CameraPermissionManager = cameraPermissionManager

    /**
     * Throws if the fragment has no activity yet or its activity does not implement
     * FragmentNavigationHandler.
     */
    @Provides
    fun provideNavigationHandler(fragment: RenraRoFragment): FragmentNavigationHandler = fragment.activity as FragmentNavigationHandler

    @Provides
    fun provideMainToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSetter = mainToolbarSetter

    /**
     * Same rule as the navigation handler: the host activity must implement
     * MainToolbarSetter.Callback, or this throws.
     */
    @Provides
    fun provideToolbarCallback(fragment: RenraRoFragment): MainToolbarSetter.Callback = fragment.activity as MainToolbarSetter.Callback

    @Provides
    fun provideRequestCameraPermissions(requestCameraPermissionsUseCase: RequestCameraPermissionsUseCase): CameraPermissionRequester = requestCameraPermissionsUseCase

    @Provides
    fun providePresenter(presenter: RenraRoPresenter): RenraRoPresenterContract = presenter

    /**
     * The fragment itself is bound as the view, so the view lives exactly as long as the fragment.
     */
    @Provides
    fun provideView(fragment: RenraRoFragment): RenraRoView = fragment
}
