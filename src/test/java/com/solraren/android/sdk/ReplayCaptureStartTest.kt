package com.solraren.android.sdk

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.solraren.android.common.features.preferences.PreferencesStore
import com.solraren.android.common.sessionreplay.ViewLight
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import com.velnerix.bbm.onboarding.ui.OnboardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/**
 * From the app's start: the screen the start resumes is captured as the replay does at a frame
 * (its decor view as a ViewLight tree, texts masked by default) and handed to the replay's
 * view-tree collector, which sends the whole tree first and then only what changed.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class ReplayCaptureStartTest {

    private lateinit var backend: BackendServer
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() {
        backend = BackendServer().start(0).pointAppHere()
        SdkStartTest.resetSdk()
    }

    @After
    fun stop() {
        backend.stop()
    }

    /** The activity the start resumes (the launcher), drawn. */
    private fun startScreen(): Activity {
        val launcher = StartRun.launch(OnboardingActivity::class.java)
        launcher.visible()
        StartRun.settle()
        return launcher.get()
    }

    /** The first shown leaf with a size, in layout order, a text first (the consent step's). */
    private fun shownLeaf(view: View, text: Boolean): View? {
        if (!view.isShown || view.width == 0 || view.height == 0) return null
        if (view !is ViewGroup || view.childCount == 0) return view.takeIf { !text || (it as? TextView)?.text?.isNotBlank() == true }
        for (i in 0 until view.childCount) shownLeaf(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun find(node: ViewLight, id: Int): ViewLight? =
        if (node.recordingId == id) node else node.children.firstNotNullOfOrNull { find(it, id) }

    private fun count(node: ViewLight): Int = 1 + node.children.sumOf { count(it) }

    private fun count(node: RecordingProto): Int = 1 + node.childrenList.sumOf { count(it) }

    @Test
    fun theScreenReachedIsCapturedAndHandedToTheReplay() {
        val decor = startScreen().window.decorView
        val label = shownLeaf(decor, text = true) ?: shownLeaf(decor, text = false)!!
        val converter = ViewLightConverter(LifecycleContext(), MaskingRules(PreferencesStore(app)), null)

        val tree = converter.convert(decor)

        val node = find(tree, System.identityHashCode(label))!!
        val at = IntArray(2).also { label.getLocationInWindow(it) }
        assertEquals((label as? TextView)?.text?.toString(), node.text?.toString())
        assertEquals(listOf(at[0], at[1], label.width, label.height), listOf(node.posX, node.posY, node.width, node.height))
        assertTrue(node.isMasked) // default masking is on

        val collector = ViewMutationHandler(ViewTreeState())
        val added = collector.drainEvents(tree, 1_000L).single().toProto().viewAdded
        assertEquals(-1L, added.parentId)
        assertEquals(decor.width, added.recording.viewLight.width)
        assertEquals(count(tree), count(added.recording))

        // the next frame of the unchanged screen adds nothing; a moved view is sent as its update
        // (the trees handed over go back to the pool a frame later)
        assertTrue(collector.drainEvents(converter.convert(decor), 2_000L).isEmpty())
        label.translationX = 7f
        val updates = collector.drainEvents(converter.convert(decor), 3_000L).map { it.toProto() }
        val labelUpdate = updates.single { it.hasViewUpdate() && it.viewUpdate.uuid == System.identityHashCode(label).toLong() }
        assertEquals(at[0] + 7, labelUpdate.viewUpdate.viewState.posX)
    }
}
