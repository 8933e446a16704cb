/*
 * Supplies Dagger bindings for the product scanning screen: the presenter serves as the scanning
 * contract, the activity serves as the scan view, and the format filter accepts only EAN-8 and
 * EAN-13 barcodes.
 */
package app.barcode.di2

import scanning.ScanningContract
import scanning.ScanningView
import app.preview.AppConfig2
import app.preview.BarcodeFormatFilterImpl
import bbm.barcode.product.view.ProductScanningActivity
import com.google.zxing.BarcodeFormat
import dagger.Provides
import presenters.ScreenPresenter

class ProductScanningModule {
    @Provides
    fun providePresenter(presenter: ScreenPresenter): ScanningContract {
        return presenter
    }

    @Provides
    fun provideBarcodeFormats(): AppConfig2 {
        return BarcodeFormatFilterImpl(listOf(BarcodeFormat.EAN_8, BarcodeFormat.EAN_13))
    }

    @Provides
    fun provideScanView(activity: ProductScanningActivity): ScanningView {
        return activity
    }
}
