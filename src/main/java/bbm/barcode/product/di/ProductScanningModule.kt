/*
 * Combines the shared barcode module with the product providers and binds ProductScanningActivity
 * as the BarcodeProcessor that provideBarcodeDetector needs.
 */
package bbm.barcode.product.di

import barcode.scan.di.BarcodeModule
import bbm.barcode.product.view.ProductScanningActivity
import bbm.barcode.scan.view.BarcodeProcessor
import dagger.Binds
import dagger.Module

@Module(includes = [BarcodeModule::class, ProductProvidersModule::class])
abstract class ProductScanningModule {

    @Binds
    abstract fun bindScanningView(activity: ProductScanningActivity): BarcodeProcessor

}
