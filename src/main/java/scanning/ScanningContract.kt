package scanning

import com.velnerix.bbm.app.base.activity.ActivityView

/**
 * Presenter of a barcode scanning screen: the base activity presenter's members (start, stop,
 * maintenance, queue and banner handling); nothing of its own.
 */
interface ScanningContract : ActivityView
