/*
 * Puts each card view into a 600-pixel-wide activity content frame and idles the main looper, so
 * the view is attached and laid out before use. The join test drives the join button and link view
 * directly and records what reaches the callback. The details test shows that setClubCardDetails
 * writes the grouped number to the footer only when the number differs from the last one, until
 * resetView clears that memory.
 */
package loyalty.card

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import bbm.clubcard.view.BQClubCardDetailsView
import com.velnerix.bbm.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The club card join prompt (incentives, terms links, join button) and the card details: the
 * number is shown grouped, and the same number again is not redrawn.
 */
@RunWith(AndroidJUnit4::class)
class ClubCardJoinAndDetailsViewTest {

    /**
     * Builds a resumed activity, lets make create the view with it as context, and drains the
     * looper so layout-time work has run.
     */
    private fun <T : View> shown(make: (Activity) -> T): T {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = make(activity)
        activity.setContentView(view, ViewGroup.LayoutParams(600, ViewGroup.LayoutParams.WRAP_CONTENT))
        shadowOf(Looper.getMainLooper()).idle()
        return view
    }

    @Test
    fun joinPromptListsTheIncentivesAndForwardsJoinAndLinks() {
        val view = shown { ClubCardJoinView(it, null) }
        var joined = 0
        val links = mutableListOf<String>()
        view.callback = object : ClubCardJoinView.ClubCardJoinCallback {
            override fun onLinkClicked(link: String) { links += link }
            override fun onJoinClicked() { joined++ }
        }

        // The incentives list holds three entries.
        assertEquals(3, view.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter!!.itemCount)
        view.binding.joinButton.performClick()
        // onUrlClick is called directly instead of through a tap on text, and the URL must reach
        // the callback unchanged.
        view.binding.linkView.onUrlClick("https://www.store.example/loyalty/terms/")

        assertEquals(1, joined)
        assertEquals(listOf("https://www.store.example/loyalty/terms/"), links)
    }

    @Test
    fun detailsShowTheGroupedNumberOnceAndAgainAfterReset() {
        val view = shown { BQClubCardDetailsView(it) }
        val footer = view.findViewById<TextView>(R.id.footer_view)!!

        view.setClubCardDetails("6356660000000017")
        assertEquals("635666 00 0000 0017", footer.text.toString())

        // Blanking the footer by hand shows whether the repeat call writes it again: it stays
        // empty, so the same number is skipped.
        footer.text = ""
        view.setClubCardDetails("6356660000000017")
        assertEquals("", footer.text.toString())

        // After resetView the same number counts as new, and the footer is written again.
        view.resetView()
        view.setClubCardDetails("6356660000000017")
        assertEquals("635666 00 0000 0017", footer.text.toString())
    }
}
