package app.onboarding

import app.dialog.host.BasketCallbacks

/**
 * What the Scan & Go onboarding carousel (OnboardingCarouselFragment) asks of its presenter,
 * besides the Scan & Go screens' dialog and screen callbacks.
 */
interface OnboardingCarouselPresenter : BasketCallbacks {

    /** The page now shown (0: scan, 1: collect the barcode, 2: show it at the till). */
    fun onPageSelected(position: Int)

    /** Onboarding is done: on to the scanner. */
    fun close()
}
