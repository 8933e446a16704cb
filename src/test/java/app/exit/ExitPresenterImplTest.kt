/*
 * Checks ExitPresenterImpl's submit-state rule and its clearStack navigation through a view and a
 * handler that only record what they receive.
 */
package app.exit

import app.exit.presenter.ExitPresenterImpl
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import com.velnerix.bbm.app.domain.model.Meta
import org.junit.Assert.assertEquals
import org.junit.Test

/** Submit is enabled only for changed details with at least one item; leaving restores the bottom bar. */
class ExitPresenterImplTest {
    private val states = mutableListOf<Boolean>()
    private val sent = mutableListOf<Destination>()
    private val presenter = ExitPresenterImpl(object : ExitView {
        override fun close() {}
        override fun setSubmitEnabled(enabled: Boolean) { states += enabled }
    }, object : FragmentNavigationHandler {
        override fun navigate(vararg destinations: Destination) { sent += destinations }
    })

    /**
     * Only the total varies between the Meta values these tests build.
     */
    private fun meta(total: Int) = Meta(total, false, 0, 0, null, null)

    @Test
    fun submitFollowsChangedDetailsAndItems() {
        // Four cases in order: a changed total with an item (true), the same total (false), a
        // changed total with no items (false), and no second Meta (false).
        presenter.updateSubmitState(meta(1), meta(2), listOf("a"))
        presenter.updateSubmitState(meta(1), meta(1), listOf("a"))
        presenter.updateSubmitState(meta(1), meta(2), emptyList<String>())
        presenter.updateSubmitState(meta(1), null, listOf("a"))
        assertEquals(listOf(true, false, false, false), states)
    }

    @Test
    fun clearStackOnlyShowsTheBottomBar() {
        // The expected list holds exactly one destination, so clearStack must send no other
        // navigation.
        presenter.clearStack()
        assertEquals(listOf<Destination>(Destination.BottomNavigationVisibility(true)), sent)
    }
}
