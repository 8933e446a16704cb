/*
 * Tells Dagger how to supply the barcode scanner screen's dependencies, all derived from the
 * injected FendeMexBarcodeScannerFragment, its host activity or existing presenters. Several
 * providers only expose one object under another interface, so the same fragment serves as both
 * ScanGoListView and ScanGoView.
 */
package app.scanner.di

import app.preview.AppConfig2 as BarcodeFormatFilter
import app.preview.BarcodeFormatFilterImpl
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarSetForwarder
import bbm.scanandgo.barcodescanner.view.FendeMexBarcodeScannerFragment
import com.google.zxing.BarcodeFormat
import dagger.Module
import dagger.Provides
import app.detection.DetectionResultHandler
import app.navigation3.FragmentNavigationHandler
import app.fendemex.presenter.FendeMexPresenter
import app.fendemex.presenter.FendeMexSearchPresenter
import app.fendemex.view.BasketView
import app.fendemex.view.ProductRestrictionView
import app.fendemex.view.ScanGoListView
import app.fendemex.view.ScanGoView

@Module
class FragmentModule {

    @Provides
    fun provideBarcodeScanPresenter(fragment: FendeMexBarcodeScannerFragment): DetectionResultHandler {
        // This provider is unscoped, so each injection point gets a new handler wrapping the same
        // fragment.
        return DetectionResultHandler(fragment)
    }

    @Provides
    fun provideNavigationHandler(fragment: FendeMexBarcodeScannerFragment): FragmentNavigationHandler {
        // The cast throws if the fragment has no activity yet or the activity does not implement
        // FragmentNavigationHandler, so injection must happen while the fragment is attached to a
        // suitable host.
        return fragment.activity as FragmentNavigationHandler
    }

    @Provides
    fun provideMainToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSet {
        return mainToolbarSetter
    }

    @Provides
    fun provideMainToolbarCallback(fragment: FendeMexBarcodeScannerFragment): MainToolbarSet.ToolbarCallback2 {
        // The hosting activity must also implement MainToolbarSet.ToolbarCallback2, or this cast
        // throws.
        return fragment.activity as MainToolbarSet.ToolbarCallback2
    }

    @Provides
    fun provideBarcodeFormats(): BarcodeFormatFilter {
        // Only EAN_8 and EAN_13 are passed to the filter implementation, which is exposed under
        // the BarcodeFormatFilter alias.
        return BarcodeFormatFilterImpl(arrayListOf(BarcodeFormat.EAN_8, BarcodeFormat.EAN_13))
    }

    /**
     * FendeMexPresenter is also the ProductRestrictionView.
     */
    @Provides
    fun provideScanPresenter(presenter: FendeMexPresenter): ProductRestrictionView {
        return presenter
    }

    @Provides
    fun provideScanView(fragment: FendeMexBarcodeScannerFragment): ScanGoListView {
        // The fragment itself is returned, so code that needs a ScanGoListView talks to the
        // scanner fragment directly.
        return fragment
    }

    /**
     * FendeMexSearchPresenter is also the BasketView.
     */
    @Provides
    fun provideBarcodeScanPresenterImpl(presenter: FendeMexSearchPresenter): BasketView {
        return presenter
    }

    @Provides
    fun provideScanFragmentListener(fragment: FendeMexBarcodeScannerFragment): ScanGoView {
        return fragment
    }
}
