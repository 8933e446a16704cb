package layouts

import bbm.orderhistory.R

/**
 * Layouts of the purchases screens read through this name (the purchases hub).
 */
object ResourceLayouts {
    @JvmField val fragment_purchases_summary = R.layout.fragment_purchases_summary
    @JvmField val ORDER_DETAILS = R.layout.fragment_order_details
}
