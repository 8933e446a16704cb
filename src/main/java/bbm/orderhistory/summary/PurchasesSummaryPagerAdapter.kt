package bbm.orderhistory.summary

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.navigation2.FragmentFactory
import com.velnerix.bbm.app.base.BaseFragment

/**
 * Displays Order and Transaction History fragments in a ViewPager.
 *
 * @property  fragmentProvider The [FragmentFactory] backing the creation of the fragments.
 */
class PurchasesSummaryPagerAdapter(
    fragment: Fragment,
    fragmentNewInstanceProvider: FragmentFactory
) : FragmentStateAdapter(fragment) {

    /**
     * These IDs double as ViewPager positions, so they must stay within 0 until ITEM_COUNT, in tab
     * order.
     */
    companion object {
        /** The page ID for the Order History page. */
        const val PAGE_ORDERS = 0

        /** The page ID for the Transaction History page. */
        const val PAGE_TRANSACTIONS = 1

        /** The number of items require for the View Pager. */
        const val ITEM_COUNT = 2
    }

    private val fragmentProvider: FragmentFactory = fragmentNewInstanceProvider

    @Suppress("ComplexMethod")
    override fun createFragment(position: Int): BaseFragment {
        // Any position other than PAGE_ORDERS gets the transaction page. ITEM_COUNT limits
        // positions to 0 and 1, so the else branch only ever sees PAGE_TRANSACTIONS.
        return when (position) {
            PAGE_ORDERS -> fragmentProvider.getOrderHistoryFragment()
            else -> fragmentProvider.getTransactionsHistoryFragment()!!
        }
    }

    override fun getItemCount(): Int = ITEM_COUNT
}
