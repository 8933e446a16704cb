/*
 * Builds small hierarchies in a Robolectric activity with native graphics and checks each replay
 * piece on its own. The pieces are ViewLightConverter's tree with its clipping and masking,
 * MaskingBitmapRenderer on a striped bitmap, ScrollSnapshotListener and RecyclerScrollRunnable on
 * a three-column grid, ViewScroller on a ScrollView, and the blocked-app-version rule. put()
 * places a child by margins and size. show() sets the hierarchy as content and idles the main
 * looper, so layout and window locations are final before anything is converted. The masking
 * default lives in preferences read by MaskingRules, so flipping it between two conversions
 * changes the result with the same rules object.
 */
package com.solraren.android.sdk

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.features.preferences.PreferencesStore
import com.solraren.android.common.sessionreplay.ViewLight
import java.util.LinkedList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import android.os.Looper

/**
 * The rules of the replay capture: which views are kept and how they are clipped, which are
 * masked, how masks are drawn on a capture, and how a RecyclerView's rows are found for a scroll
 * capture.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReplayCaptureRulesTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val preferences = PreferencesStore(activity)

    /**
     * Places the view at (x, y) inside this FrameLayout with size w by h, using margins, and
     * returns it so nested children can be put into it.
     */
    private fun <T : View> FrameLayout.put(view: T, x: Int, y: Int, w: Int, h: Int): T {
        addView(view, FrameLayout.LayoutParams(w, h).apply { leftMargin = x; topMargin = y })
        return view
    }

    private fun show(root: View) {
        activity.setContentView(root)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun keepsVisibleViewsClippedToTheirParentAndMasksByTheRules() {
        val root = FrameLayout(activity)
        val box = root.put(FrameLayout(activity), 0, 0, 200, 100) // clipChildren by default
        // Starts at x = 150 with width 100 inside a 200 px wide box, so the 50 px past x = 200 are
        // clipped.
        val label = box.put(TextView(activity).apply { text = "Total 12,50" }, 150, 0, 100, 50)
        // An EditText is masked even with default masking off, and its text is still carried as
        // editableText.
        val field = root.put(EditText(activity).apply { setText("4111 1111") }, 0, 120, 200, 50)
        root.put(TextView(activity).apply { visibility = View.GONE }, 0, 200, 100, 50)
        box.put(View(activity), 300, 0, 50, 50) // wholly outside its clipping parent
        show(root)
        preferences.putBoolean(PreferencesKey.SESSION_REPLAY_DEFAULT_MASKING, false)
        val rules = MaskingRules(preferences)

        val tree = ViewLightConverter(LifecycleContext(), rules, null).convert(root)

        // the gone view and the view outside its parent's bounds are dropped
        assertEquals(2, tree.children.size)
        val boxLight = tree.children[0]
        assertEquals(1, boxLight.children.size)
        val labelLight = boxLight.children[0]
        val origin = IntArray(2).also { box.getLocationInWindow(it) }
        // posX is in window coordinates: the box's window origin plus the 150 px margin.
        assertEquals(origin[0] + 150, labelLight.posX)
        assertEquals(50, labelLight.width) // half of it is cut by the box
        assertEquals(50f, labelLight.clippedPercentage, 0.01f)
        assertEquals("Total 12,50", labelLight.text.toString())
        assertEquals(boxLight.recordingId, labelLight.parentId)
        // with default masking off only the always-masked types are masked
        assertFalse(labelLight.isMasked)
        assertTrue(tree.children[1].isMasked)
        assertEquals("4111 1111", tree.children[1].editableText)

        // with default masking on everything is masked, unless the cache says otherwise
        preferences.putBoolean(PreferencesKey.SESSION_REPLAY_DEFAULT_MASKING, true)
        // maskCache is keyed by view and overrides the default for that view, so the label alone
        // comes out unmasked below.
        rules.maskCache[label] = false
        val masked = ViewLightConverter(LifecycleContext(), rules, null).convert(root)
        assertTrue(masked.isMasked)
        assertTrue(masked.children[0].isMasked)
        assertFalse(masked.children[0].children[0].isMasked)
        assertTrue(masked.children[1].isMasked)
    }

    @Test
    fun masksCoarsenMaskedViewsAndLeaveUnmaskedOnesSharp() {
        // 1-px black and white stripes over the whole capture
        val capture = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888)
        // Even columns are black and odd ones white, so any averaging shows up as a colour that is
        // neither.
        for (x in 0 until 120) for (y in 0 until 120) capture.setPixel(x, y, if (x % 2 == 0) Color.BLACK else Color.WHITE)
        val screen = light(0, 0, 120, 120, masked = true)
        // Only the top-left 60 by 60 area is unmasked; the whole-screen node is masked.
        val clear = light(0, 0, 60, 60, masked = false)
        preferences.putBoolean(PreferencesKey.SESSION_REPLAY_DEFAULT_MASKING, true)
        val renderer = MaskingBitmapRenderer(MaskingViewBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)), MaskingRules(preferences))

        // The capture is processed in place at a scale of 1, so the assertions read pixels from
        // the same bitmap afterwards.
        renderer.onScreenCaptured(ScreenCapturer.ScreenCaptureResult(MaskingViewBitmap(capture), 1f), LinkedList(listOf(clear, screen)))

        // the unmasked corner is drawn back from the untouched capture
        assertEquals(Color.BLACK, capture.getPixel(10, 10))
        assertEquals(Color.WHITE, capture.getPixel(11, 10))
        // the rest is the 12 times smaller copy blown up: the stripes are gone
        assertEquals(capture.getPixel(90, 90), capture.getPixel(91, 90))
        // A pixel in the masked area has become a mix of the two stripe colours.
        assertNotEquals(Color.BLACK, capture.getPixel(90, 90))
        assertNotEquals(Color.WHITE, capture.getPixel(90, 90))
    }

    /**
     * Takes a ViewLight from its pool and sets only the position, size and mask flag.
     */
    private fun light(x: Int, y: Int, w: Int, h: Int, masked: Boolean) = ViewLight.obtain().apply {
        posX = x; posY = y; width = w; height = h; isMasked = masked
    }

    @Test
    fun aScrollSnapshotTakesTheWholeGridRowThatIsFullyOnScreen() {
        val list = RecyclerView(activity)
        list.layoutManager = GridLayoutManager(activity, 3)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // 30 items in 3 columns make 10 rows of 150 px: row r covers r*150 to r*150+150 and
            // holds positions 3r to 3r+2.
            override fun getItemCount() = 30
            override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(activity).apply { layoutParams = RecyclerView.LayoutParams(-1, 150) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = "item $position"
            }
        }
        val root = FrameLayout(activity)
        root.put(list, 0, 0, 300, 400)
        show(root)
        val recorded = mutableListOf<ScrollSnapshot.RecyclerViewSnapshot>()
        val collector = VisibleViewCollector({ recorded += it }, RecyclerScrollRunnable(PauseStateGetter(ScrollCaptureState())), PauseStateSetter(ScrollCaptureState()))

        // The listener hands the collector one snapshot for this event, and the callback above
        // records it.
        ScrollSnapshotListener(collector, ScrollConfig.CaptureRequest(list)).onRecyclerViewEvent(list, "list-1", 3, 10)

        val snapshot = recorded.single()
        // Positions 3, 4 and 5 are exactly grid row 1, which spans 150 to 300 px.
        assertEquals(listOf(3, 4, 5), snapshot.snapshotIndices)
        assertEquals(listOf("item 3", "item 4", "item 5"), snapshot.itemViews.map { (it as TextView).text.toString() })
        assertFalse(snapshot.containsFirstSnapshot())
        // rows 0 and 1 (0..300 px) are fully inside the 400 px list, row 2 (300..450) is cut
        val tracker = RecyclerScrollRunnable(PauseStateGetter(ScrollCaptureState()))
        assertTrue(RecyclerScrollRunnable.isChildFullyVisible(list, 4, tracker))
        assertFalse(RecyclerScrollRunnable.isChildFullyVisible(list, 7, tracker))
        // Position 20 is in row 6, at 900 px, far below the 400 px list, so no child is found
        // there.
        assertFalse(RecyclerScrollRunnable.hasChildAtPosition(list, 20, tracker))
    }

    @Test
    fun aScrollIsReportedOnlyOnceItsTargetIsReached() {
        val page = android.widget.ScrollView(activity)
        // 1000 px of content in a 400 px page allows at most 600 px of scroll.
        page.addView(View(activity).apply { minimumHeight = 1000 }, FrameLayout.LayoutParams(300, 1000))
        val root = FrameLayout(activity)
        root.put(page, 0, 0, 300, 400)
        show(root)
        val reached = mutableListOf<Int>()

        ViewScroller().dispatchViewEvent(page, 0, 500) { reached += page.scrollY }
        // 900 cannot be reached, so this callback never runs, yet the page still ends scrolled to
        // its 600 px limit.
        ViewScroller().dispatchViewEvent(page, 0, 900) { reached += page.scrollY } // past the end (600)

        assertEquals(listOf(500), reached)
        assertEquals(600, page.scrollY)
    }

    @Test
    fun aBlockedAppVersionStopsTheReplayRules() {
        val version = BuildInformation(activity).getAppVersion()
        fun rules(blocked: String): PropagationResult {
            val project = SdkStartTest.config("http://127.0.0.1/e", 1)
                .replace("\"enabled\":true,", "\"enabled\":true,\"session_replay\":{\"blocked_app_versions\":[\"$blocked\"]},")
            preferences.putString(PreferencesKey.RAW_CONFIGURATION_AS_JSON, project)
            // Rebuilds CsConfiguration from the rewritten preferences and evaluates the
            // blocked-app rule, starting from EVALUATE.
            return PropagationResult.EVALUATE.addBlockedAppRule(CsConfiguration(preferences), preferences, ConfigurationChooser(), BuildInformation(activity))
        }
        assertEquals(PropagationResult.PROPAGATE_STOP, rules(version))
        // The listed version must equal the app version: a longer string that starts with it does
        // not block.
        assertEquals(PropagationResult.EVALUATE, rules("$version-old"))
        // a chain already stopped is not evaluated again
        assertEquals(PropagationResult.PROPAGATE_STOP, ScreenNumberCondition(preferences).invoke().withRuleEvaluation("next") { PropagationResult.EVALUATE })
    }
}
