/*
 * Dagger module for the club card scan screen. It binds the contract's view to the scanning
 * activity, the contract's presenter to its implementation, and ClubCardClearer as the
 * ClubCardUpdateUseCase, and it builds the barcode detector.
 */
package bbm.barcode.clubcard.scan.di

import bbm.barcode.clubcard.scan.ClubCardScanContract
import bbm.barcode.clubcard.scan.presenter.ClubCardScanPresenterImpl
import bbm.barcode.clubcard.scan.view.ClubCardScanningActivity
import bbm.barcode.scan.view.BarcodeProcessor
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.velnerix.bbm.app.domain.clubcard.ClubCardClearer
import com.velnerix.bbm.app.domain.clubcard.ClubCardUpdateUseCase
import dagger.Module
import dagger.Provides

@Module
class ClubCardScanModule {

    @Provides
    fun provideClubCardView(activity: ClubCardScanningActivity): ClubCardScanContract.ClubCardScanView {
        return activity
    }

    @Provides
    fun provideClubCardPresenter(presenter: ClubCardScanPresenterImpl): ClubCardScanContract.ClubCardPresenter {
        return presenter
    }

    @Provides
    fun provideCardUseCase(useCase: ClubCardClearer): ClubCardUpdateUseCase {
        return useCase
    }

    /**
     * Builds a detector that reads only CODE_128 barcodes, with the BarcodeProcessor as the
     * builder's context argument. It then attaches the injected processor, so every detection
     * result goes to that processor.
     */
    @Provides
    fun provideBarcodeDetector(activity: BarcodeProcessor, processor: Detector.Processor<Barcode>): BarcodeDetector {
        val barcodeDetector = BarcodeDetector.Builder(activity)
            .setBarcodeFormats(Barcode.CODE_128)
            .build()

        barcodeDetector.setProcessor(processor)
        return barcodeDetector
    }
}
