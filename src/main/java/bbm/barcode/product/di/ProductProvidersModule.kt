/*
 * Supplies product scanning objects to Dagger: a barcode detector whose results go to the injected
 * processor, plus the activity as view and ProductScanningPresenter as presenter.
 */
package bbm.barcode.product.di

import android.content.Context
import bbm.barcode.product.ProductScanningContract
import bbm.barcode.product.presenter.ProductScanningPresenter
import bbm.barcode.product.view.ProductScanningActivity
import bbm.barcode.scan.view.BarcodeProcessor
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import dagger.Module
import dagger.Provides

@Module
class ProductProvidersModule {

    @Provides
    fun provideBarcodeDetector(activity: BarcodeProcessor, processor: Detector.Processor<Barcode>): BarcodeDetector =
            BarcodeDetector.Builder(activity as Context).setBarcodeFormats(Barcode.EAN_13 or Barcode.EAN_8).build().apply {
                setProcessor(processor)
            }

    @Provides
    fun provideProductView(activity: ProductScanningActivity): ProductScanningContract.View = activity

    @Provides
    fun provideProductPresenter(presenter: ProductScanningPresenter): ProductScanningContract.Presenter = presenter
}
