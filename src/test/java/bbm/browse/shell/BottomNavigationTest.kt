package bbm.browse.shell

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import bbm.browse.browse.view.navigationview.BasketCountView
import bbm.browse.browse.view.navigationview.NavigationItemProvider
import com.velnerix.bbm.R
import com.velnerix.bbm.app.navigation.TabNavigationViewContainer
import com.velnerix.bbm.app.view.navigationview.ItemClickListener
import com.velnerix.bbm.app.view.navigationview.LinearLayoutNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The browse shell's bottom navigation as BrowseActivity builds it: the navigation view filled by
 * NavigationItemProvider (five tabs, the basket item being BasketCountView with its badge), and
 * the tab container's back history.
 */
@RunWith(AndroidJUnit4::class)
class BottomNavigationTest {

    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.BBM_Theme_BQUK)

    private fun texts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString()).filter { it.isNotEmpty() && view.visibility == View.VISIBLE }
        else if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else emptyList()

    @Test
    fun fiveTabsWithTheBasketBadgeAndSelection() {
        val basket = BasketCountView(context)
        val navigation = LinearLayoutNavigationView(context, null)
        val selected = mutableListOf<Pair<Int, Boolean>>()
        navigation.addSelectionListener(ItemClickListener.ItemSelectionListener { index, userDriven -> selected.add(index to userDriven) })
        navigation.setItemsProvider(NavigationItemProvider(context, basket))

        assertEquals(5, navigation.childCount)
        assertEquals(listOf("Home", "Shop", "Basket", "Stores", "Account"), texts(navigation))
        // The badge is hidden while the basket is empty, shows the count, and caps at 99+.
        basket.setBasketCount(3)
        assertEquals(listOf("Home", "Shop", "3", "Basket", "Stores", "Account"), texts(navigation))
        basket.setBasketCountAndNotify(120)
        assertTrue(texts(basket).contains("99+"))
        basket.setBasketCount(0)
        assertFalse(texts(basket).contains("0"))

        // A tap on a tab reaches the listener as a user-driven selection; the active tab is marked.
        navigation.getChildAt(4).performClick()
        assertEquals(4 to true, selected.last())
        navigation.setActiveItem(2)
        assertTrue(navigation.getChildAt(2).isActivated)
        assertFalse(navigation.getChildAt(4).isActivated)
    }

    @Test
    fun backGoesThroughTheVisitedTabsAndKeepsTheFirstTabLast() {
        val tabs = TabNavigationViewContainer(context, null)
        tabs.setCurrentTab(2)
        tabs.setCurrentTab(3)
        tabs.setCurrentTab(2)

        // Visited 2, 3, 2: back shows 3, then the first tab, then nothing is left.
        assertTrue(tabs.goBack())
        assertEquals(3, tabs.pageStack[0])
        assertTrue(tabs.goBack())
        assertEquals(listOf(0), tabs.pageStack)
        assertFalse(tabs.goBack())
    }
}
