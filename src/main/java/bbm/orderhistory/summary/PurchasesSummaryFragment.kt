package bbm.orderhistory.summary

import android.os.Bundle
import android.view.View
import app.navigation2.FragmentFactory
import bbm.orderhistory.R
import bbm.orderhistory.databinding.FragmentPurchasesSummaryBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.velnerix.bbm.app.base.ToolbarPage
import com.velnerix.bbm.app.base.viewBinding
import javax.inject.Inject
import layouts.ResourceLayouts

/**
 * Parent Fragment to be used to display Order and Transaction History in a ViewPager. Note that this
 * is just a wrapper fragment and doesn't do much itself.
 */
class PurchasesSummaryFragment : ToolbarPage(ResourceLayouts.fragment_purchases_summary, R.string.purchases_summary_title) {

    private val bindingDelegate = viewBinding(FragmentPurchasesSummaryBinding::bind)
    val binding by bindingDelegate

    /**
     * Must be injected before onViewCreated, or reading this lateinit property throws.
     */
    @Inject
    lateinit var fragmentNewInstanceProvider: FragmentFactory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the view exists and the binding can bind to it.
        setupViewPager()
    }

    /**
     * Retrieves a title for a given page.
     *
     * @param position  The position/ID of the page.
     *
     * @return  A title for the requested page or null if no valid title exists.
     */
    @Suppress("ComplexMethod")
    private fun getTabTitle(position: Int): String? = when (position) {
            // Keyed by the adapter's page constants, so titles follow the same positions as the
            // pages. An unknown position gives a tab with no text.
            PurchasesSummaryPagerAdapter.PAGE_ORDERS -> getString(R.string.order_history_tab_title) // Order History page title
            PurchasesSummaryPagerAdapter.PAGE_TRANSACTIONS -> getString(R.string.transaction_history_tab_title) // Transaction History page title
            else -> null
        }

    /**
     * Sets up the view pager for the fragment.
     */
    private fun setupViewPager() {
        // If the binding is null, neither the adapter nor the tabs are set up. The adapter must be
        // set before attach(), which fails on a ViewPager2 without one.
        binding?.let { binding ->
            binding.viewPager.adapter = PurchasesSummaryPagerAdapter(this, fragmentNewInstanceProvider)

            // Attach the tab mediator to setup the tabs
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                tab.text = getTabTitle(position)
            }.attach()
        }
    }
}
