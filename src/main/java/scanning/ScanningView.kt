package scanning

import com.velnerix.bbm.app.base.activity.QueueItView

/**
 * View of a barcode scanning screen (e.g. ProductScanningActivity). Decoding and the result are
 * handled by the scanning activity itself; its presenter drives only the base screen behaviour.
 */
interface ScanningView : QueueItView
