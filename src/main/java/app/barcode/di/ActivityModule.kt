/*
 * Dagger module that builds dialog and helper objects from the injected BarcodeScanningActivity.
 * It also binds that activity and TogglePresenter to the view interfaces that other classes
 * request.
 */
package app.barcode.di

import androidx.appcompat.app.AlertDialog
import app.analytics.ScanAnalytics
import app.bbm.StringIds
import app.browse.view.BaseBrowseView
import app.browse.view.BrowseActivityView
import app.detection.DetectionResultHandler
import app.settings2.TogglePresenter
import bbm.barcode.base.view.BarcodeScanningActivity
import dagger.Module
import dagger.Provides

@Module
class ActivityModule {
    @Provides
    fun provideAlertDialogBuilder(activity: BarcodeScanningActivity): AlertDialog.Builder =
        AlertDialog.Builder(activity, StringIds.DIALOG_THEME)

    @Provides
    fun provideDialogHelper(activity: BarcodeScanningActivity): DetectionResultHandler =
        DetectionResultHandler(activity)

    /**
     * The return type is inferred, so Dagger provides ScanAnalytics itself, already set
     * non-cancelable and indeterminate.
     */
    @Provides
    fun provideProgressDialog(activity: BarcodeScanningActivity) =
        ScanAnalytics(activity).apply {
            setCancelable(false)
            setIndeterminate(true)
        }

    @Provides
    fun providePresenter(presenter: TogglePresenter): BrowseActivityView = presenter

    @Provides
    fun provideView(activity: BarcodeScanningActivity): BaseBrowseView = activity
}
