/*
 * Drives the write-review activity end to end against a stub backend server. A helper fills every
 * rating, text field and spinner, and the test taps submit. It then polls until the activity
 * finishes and reads the one review the backend received. A second activity, opened after the
 * first is destroyed, checks that the nickname was kept for the next form. The server and the
 * property pointing the app at it belong to each test instance, and tearDown releases both.
 */
package bbm.review

import android.content.Context
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import bbm.review.view.WriteReviewActivity
import com.velnerix.bbm.R
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import com.velnerix.bbm.app.net.BackendUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/** Writing a review from the write-review screen, joined in the running app. */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class WriteReviewScreenTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Built with the test instance, and JUnit makes a fresh instance for each test method, so each
     * test gets its own server; tearDown stops it.
     */
    private val backend = BackendServer().start(0).pointAppHere()

    @After
    fun tearDown() {
        backend.stop()
        // Clears the property that tells the app where the backend is, so later tests don't
        // inherit this test's address.
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private val text = "A solid drill that handled every wall in the house without any trouble."

    private fun open() = Robolectric.buildActivity(WriteReviewActivity::class.java,
        WriteReviewActivity.createIntent(context, "Drill", "5011")).setup()

    /**
     * Taps the fifth star inside the given rating widget; the sent review's rating of 5 is checked
     * against this.
     */
    private fun WriteReviewActivity.rate(ratingId: Int) =
        findViewById<View>(ratingId)!!.findViewById<View>(R.id.tap_to_rate_star_5)!!.performClick()

    private fun WriteReviewActivity.type(id: Int, value: String) = findViewById<TextView>(id)!!.setText(value)

    private fun WriteReviewActivity.fill(nickname: String) {
        listOf(R.id.review_overall_rating, R.id.review_quality_rating, R.id.review_value_rating,
            R.id.review_ease_of_use_rating).forEach { rate(it) }
        type(R.id.review_entry_title_input, "Great")
        type(R.id.review_entry_text_input, text)
        type(R.id.review_nickname_input, nickname)
        type(R.id.review_email_input, "ann@example.com")
        findViewById<Spinner>(R.id.review_length_of_use_spinner)!!.setSelection(1)
        findViewById<Spinner>(R.id.review_participate_spinner)!!.setSelection(1)
        // Runs pending work so the typed text, stars and spinner choices are applied before submit
        // is tapped.
        StartRun.settle()
    }

    private fun awaitFinish(activity: WriteReviewActivity) {
        // Polls for up to 10 seconds, settling and sleeping 20 ms between checks; a timeout
        // returns quietly, so the caller's isFinishing assertion is what reports a slow submit.
        val end = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            StartRun.settle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aReviewIsSentAndTheReviewerRemembered() {
        val first = open()
        first.get().fill("handy")
        first.get().findViewById<View>(R.id.review_submit)!!.performClick()
        awaitFinish(first.get())

        assertTrue(first.get().isFinishing)
        // single() fails if product 5011 received no review or more than one, so a repeated submit
        // also fails here.
        val sent = backend.state().reviews("5011").single()
        assertEquals("handy", sent.nickname)
        assertEquals(5, sent.rating)
        // The first activity goes all the way to destroyed before the second opens, so the
        // prefilled nickname can't come from the first activity's views.
        first.pause().stop().destroy()

        // The next form starts with the remembered nickname.
        val second = open()
        assertEquals("handy", second.get().findViewById<TextView>(R.id.review_nickname_input)!!.text.toString())
        second.pause().stop().destroy()
    }
}
