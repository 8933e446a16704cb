/*
 * Dagger module for the club card scanning screen that binds `ClubCardPresenter` as the
 * `PresenterView` and `ClubCardScanningActivity` as the `ScreenListener`, and supplies a barcode
 * format filter.
 */
package app.barcode

import app.clubcard.ClubCardPresenter
import app.preview.AppConfig2
import app.preview.BarcodeFormatFilterImpl
import app.ui.PresenterView
import app.ui.ScreenListener
import bbm.barcode.clubcard.scan.view.ClubCardScanningActivity
import com.google.zxing.BarcodeFormat
import dagger.Module
import dagger.Provides

@Module
class BarcodeScanModule {

    @Provides
    fun providePresenter(presenter: ClubCardPresenter): PresenterView = presenter

    @Provides
    fun provideBarcodeFormats(): AppConfig2 {
        // A new filter is built on each injection, and CODE_128 is its only accepted format.
        return BarcodeFormatFilterImpl(
            barCodeFormats = listOf(
                BarcodeFormat.CODE_128
            )
        )
    }

    @Provides
    fun provideView(activity: ClubCardScanningActivity): ScreenListener = activity
}
