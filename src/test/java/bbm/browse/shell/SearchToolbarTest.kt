/*
 * Inflates search_toolbar.xml into a bare AppCompatActivity and attaches SearchToolbarView to it
 * in SEARCH_BAR mode. It then switches the mode to TITLE and to CHECKOUT_TOOLBAR, checking which
 * views show after each change. Only onSubmit records anything, and a submitted query goes through
 * the main looper before it reaches the list.
 */
package bbm.browse.shell

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import bbm.browse.view.SearchToolbarView
import bbm.browse.view.ToolbarMode
import bbm.browse.view.ToolbarView
import binding.SearchToolbarBinding
import com.velnerix.bbm.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The browse shell's toolbar (SearchToolbarView on search_toolbar.xml): the mode decides what it
 * shows, the back arrow follows setSearchEnabled except in checkout, a submitted query reaches the
 * listener.
 */
@RunWith(AndroidJUnit4::class)
class SearchToolbarTest {

    @Test
    fun modesBackArrowAndSubmittedQuery() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        // The theme is set before inflating, because views resolve theme attributes when they are
        // inflated.
        activity.setTheme(R.style.BBM_Theme_BQUK)
        val root = SearchToolbarBinding.inflate(LayoutInflater.from(activity)).root
        activity.setContentView(root)
        val submitted = mutableListOf<String>()
        val toolbar = SearchToolbarView()
        toolbar.attachTo(root, object : ToolbarView.ToolbarListener {
            override fun onBack() {}
            override fun navigateBack() {}
            override fun onSearch(str: String) {}
            override fun onSubmit(str: String) { submitted.add(str) }
        }, ToolbarMode.SEARCH_BAR)
        val views = toolbar.binding

        assertEquals(View.VISIBLE, views.searchToolbarSearchView.visibility)
        toolbar.setSearchEnabled(true)
        assertTrue(toolbar.isSearchVisible())

        toolbar.mode = ToolbarMode.TITLE
        toolbar.setTitle("Paint")
        assertEquals(View.VISIBLE, views.searchToolbarTitleTextView.visibility)
        // TITLE mode makes the search view INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, views.searchToolbarSearchView.visibility)

        toolbar.mode = ToolbarMode.CHECKOUT_TOOLBAR
        // In checkout mode, setSearchEnabled(true) still leaves the search hidden while the
        // checkout image shows.
        toolbar.setSearchEnabled(true)
        assertFalse(toolbar.isSearchVisible())
        assertEquals(View.VISIBLE, views.searchToolbarCheckoutImageView.visibility)

        // The second argument true submits the query as well as setting it. The listener is called
        // only after the looper is idled.
        views.searchToolbarSearchView.setQuery("drill", true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("drill"), submitted)
    }
}
