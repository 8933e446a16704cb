/*
 * Gives a ViewPager one GarroNorPageFragment per item, built from the item at its position. The
 * count equals the list size, so an empty list gives no pages.
 */
package bbm.techspecsbom.view

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.velnerix.bbm.app.domain.model.GarroNorPagerItem

class GarroNorPagerAdapter(fragmentManager: FragmentManager,
                            private val products: List<GarroNorPagerItem>) : FragmentPagerAdapter(fragmentManager) {
    override fun getItem(i: Int): GarroNorPageFragment {
        return GarroNorPageFragment.newInstance(
                products[i])
    }

    override fun getCount(): Int = products.size
}
