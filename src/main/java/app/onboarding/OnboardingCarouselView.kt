package app.onboarding

import app.dialog.host.DialogHost

/**
 * The Scan & Go onboarding carousel as its presenter sees it: a Scan & Go screen that can show
 * the Scan & Go dialogs.
 */
interface OnboardingCarouselView : DialogHost
