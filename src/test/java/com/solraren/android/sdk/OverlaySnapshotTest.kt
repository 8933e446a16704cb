/*
 * Builds OverlayViewModel by hand around a given root view and checks what a snapshot request
 * yields. It returns Failure without the long_snapshot feature flag, a capture request for the
 * ScrollView with it, and a skipped result once nothing is scrollable. configure() rewrites the
 * stored configuration and installs a new CsConfiguration as SdkInstance.userPrefs, so it has to
 * run before the capture it affects. The use case and the status store are fields shared by every
 * view model in a test, which is how results and the overlay state left behind can be read
 * afterwards.
 */
package com.solraren.android.sdk

import android.app.Activity
import android.app.Application
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.features.preferences.PreferencesStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** What the client mode's snapshot tool captures of a screen, and what it does with the answer. */
@RunWith(AndroidJUnit4::class)
class OverlaySnapshotTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val regular = RegularSnapshotCaptureUseCase()
    private val status = StatusRepository.Store(OverlayState.Step3)

    private fun configure(longSnapshot: Boolean) {
        // Inserted right after "enabled":true, in the JSON; the trailing comma of the
        // feature_flags entry keeps the object valid, and without the flag nothing is inserted.
        val flags = if (longSnapshot) """"feature_flags":[{"name":"long_snapshot","min_version":"4.0","enabled":true}],""" else ""
        val store = PreferencesStore(app)
        store.putString(
            PreferencesKey.RAW_CONFIGURATION_AS_JSON,
            SdkStartTest.config("http://127.0.0.1:1/events", 1).replace("\"enabled\":true,", "\"enabled\":true,$flags"),
        )
        SdkInstance.userPrefs = CsConfiguration(store)
    }

    private fun viewModel(root: android.view.View, tag: String? = "pane") = OverlayViewModel(
        regular, ScrollSnapshotCapturer(),
        VisibleViewCollector({}, RecyclerScrollRunnable(PauseStateGetter(ScrollCaptureState())), PauseStateSetter(ScrollCaptureState())),
        GlassPane(root, tag), SnapshotConfigCreator(), Navigator(), status,
    )

    @Test
    fun aLongSnapshotCapturesTheScrollableViewAndFallsBackToARegularOne() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // 5000 px of content in a 500 px high ScrollView, so the view can scroll.
        val scroll = ScrollView(activity).apply { addView(android.view.View(activity).apply { minimumHeight = 5000 }) }
        val root = FrameLayout(activity).apply { addView(scroll, FrameLayout.LayoutParams(100, 500)) }
        activity.setContentView(root)
        shadowOf(Looper.getMainLooper()).idle()

        configure(longSnapshot = false)
        assertSame(SnapshotResult.Failure, viewModel(root).captureSnapshot())

        configure(longSnapshot = true)
        val request = viewModel(root).captureSnapshot() as ScrollConfig.CaptureRequest
        assertSame(scroll, request.view)

        scroll.visibility = android.view.View.GONE            // nothing scrollable: a regular snapshot
        // The continuation is invoked directly; with the ScrollView gone it reports
        // SnapshotSkipped, and the shared use case then holds NoScrollSnapshot as its latest
        // scroll snapshot.
        runBlocking { CaptureSnapshotContinuation(viewModel(root)) { assertSame(SnapshotResult.SnapshotSkipped, it) }() }
        assertSame(ScrollSnapshot.NoScrollSnapshot, regular.scrollSnapshot.latest)
    }

    @Test
    fun withTheScreenGoneTheOverlayIsHidden() {
        configure(longSnapshot = true)
        val root = android.view.View(app)
        // Clearing rootViewRef leaves this view model with no screen to capture.
        val gone = OverlayViewModel(
            regular, ScrollSnapshotCapturer(),
            VisibleViewCollector({}, RecyclerScrollRunnable(PauseStateGetter(ScrollCaptureState())), PauseStateSetter(ScrollCaptureState())),
            GlassPane(root, null).also { it.rootViewRef.clear() }, SnapshotConfigCreator(), Navigator(), status,
        )
        runBlocking { CaptureSnapshotContinuation(gone) { assertTrue(it is SnapshotResult.SnapshotEmpty) }() }
        val hidden = status.get() as OverlayState.Changed
        assertEquals(OverlayState.Visibility.Kind.HIDDEN, hidden.kind)
        assertEquals("", hidden.tag)
    }
}
