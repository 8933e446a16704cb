package app.onboarding.presenter

import analytics.tracking.EventListener
import app.dialog.host.DefaultFendeMexCallbacks
import app.fendemex.tracking.FendeMexEvents
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import app.onboarding.OnboardingCarouselPresenter

/**
 * The Scan & Go onboarding carousel: each page shown is tracked as the instruction it teaches,
 * and closing the carousel goes on to the scanner.
 */
class OnboardingCarouselPresenterImpl(
    private val fragmentNavigationHandler: FragmentNavigationHandler,
    private val dispatchAnalyticsEventUseCase: EventListener
) : DefaultFendeMexCallbacks(fragmentNavigationHandler), OnboardingCarouselPresenter {

    override fun onPageSelected(position: Int) {
        when (position) {
            0 -> dispatchAnalyticsEventUseCase.track(FendeMexEvents.instructionsScan())
            1 -> dispatchAnalyticsEventUseCase.track(FendeMexEvents.instructionsBarcode())
            2 -> dispatchAnalyticsEventUseCase.track(FendeMexEvents.instructionsPay())
        }
    }

    override fun close() {
        fragmentNavigationHandler.navigate(Destination.FendeMexBarcodeScanner)
    }
}
