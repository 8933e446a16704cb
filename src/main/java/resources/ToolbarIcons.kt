package resources

import com.velnerix.bbm.R

/**
 * The web checkout's close icon (CheckoutWebFragment): the themed cross while the page lets the
 * customer leave, the grey one while it does not, the check mark once the order is complete.
 */
object ToolbarIcons {
    @JvmField val enabled = R.drawable.ic_close_themed
    @JvmField val disabled = R.drawable.ic_close_grey
    @JvmField val loadFailed = R.drawable.ic_check_themed
}
