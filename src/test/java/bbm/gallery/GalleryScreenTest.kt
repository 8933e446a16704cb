/*
 * Builds the gallery, fulfilment message and video playback activities from their own createIntent
 * methods in the running ReleaseApp, drives each one, then takes it through pause, stop and
 * destroy. The gallery checks cover the start position, the returned index and how the page
 * indicator depends on the number of images. The video checks cover playback once prepared and
 * what happens when the address is null. The backend is started when the test instance is
 * constructed and stopped in tearDown.
 */
package bbm.gallery

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import bbm.gallery.view.ExceptionCatchingViewPager
import bbm.gallery.view.GalleryActivity
import bbm.video.view.VideoPlaybackActivity
import bbm.fulfilmentmessage.view.FulfilmentMessageActivity
import android.widget.TextView
import android.widget.VideoView
import com.velnerix.bbm.R
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import com.velnerix.bbm.app.domain.model.ProductAsset
import com.velnerix.bbm.app.domain.model.ProductAsset.AssetType
import com.velnerix.bbm.app.net.BackendUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer

/** The product page's gallery, video player and fulfilment message screen, joined in the running app. */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class GalleryScreenTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    // The app's start asks the backend for its config; the replacement answers it.
    private val backend = BackendServer().start(0).pointAppHere()

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /**
     * By default the type is the first AssetType that is not Video, so the gallery gets pictures.
     * The URL keeps its [width] and [height] placeholders, and n keeps each asset distinct.
     */
    private fun asset(n: Int, type: AssetType = AssetType.values().first { it != AssetType.Video }) =
        ProductAsset("https://img.example/p$n.jpg?w=[width]&h=[height]", "", "picture $n", type)

    @Test
    fun theGalleryOpensOnTheChosenImageAndClosingReturnsThePageShown() {
        val assets = listOf(asset(1), asset(2), asset(3))
        // Opened at index 1, so the pager must start on the second of three pages.
        val controller = Robolectric.buildActivity(GalleryActivity::class.java, GalleryActivity.createIntent(context, assets, 1)).setup()
        StartRun.settle()
        val activity = controller.get()
        val pager = activity.findViewById<ExceptionCatchingViewPager>(R.id.galleryPager)!!
        assertEquals(3, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.pageIndicator)!!.visibility)

        // Without animation, the current item is 2 straight away, and the close button hands back
        // that index.
        pager.setCurrentItem(2, false)
        activity.findViewById<View>(R.id.galleryFab)!!.performClick()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The default of -1 makes a missing extra fail rather than match.
        assertEquals(2, shadowOf(activity).resultIntent.getIntExtra("INTENT_EXTRA_SELECTED_PRODUCT_INDEX", -1))
        controller.pause().stop().destroy()
    }

    @Test
    fun oneImageHidesTheIndicatorAndNoImagesCloseTheGallery() {
        // With a single image the indicator is GONE; with three it was VISIBLE.
        val one = Robolectric.buildActivity(GalleryActivity::class.java, GalleryActivity.createIntent(context, listOf(asset(1)), 0)).setup()
        assertEquals(View.GONE, one.get().findViewById<View>(R.id.pageIndicator)!!.visibility)
        one.pause().stop().destroy()

        // A null asset list makes the activity finish during setup.
        val none = Robolectric.buildActivity(GalleryActivity::class.java, GalleryActivity.createIntent(context, null, 0)).setup()
        assertTrue(none.get().isFinishing)
        none.pause().stop().destroy()
    }

    @Test
    fun theFulfilmentMessageIsShownInFull() {
        val message = "Delivered in 3-5 working days. Free delivery on orders over 50."
        val controller = Robolectric.buildActivity(FulfilmentMessageActivity::class.java, FulfilmentMessageActivity.newIntent(context, message)).setup()
        val activity = controller.get()
        assertEquals(message, activity.findViewById<TextView>(R.id.fulfilmentMessage)!!.text.toString())
        // The action bar title is the defineDefault string, not the message.
        assertEquals(context.getString(R.string.defineDefault), activity.supportActionBar!!.title)
        controller.pause().stop().destroy()
    }

    @Test
    fun theVideoPlaysOnceReadyAndAMissingAddressShowsTheError() {
        val controller = Robolectric.buildActivity(VideoPlaybackActivity::class.java,
            VideoPlaybackActivity.createIntent(context, "https://video.example/v.mp4?w=[width]")).setup()
        val activity = controller.get()
        val video = activity.findViewById<VideoView>(R.id.videoView)!!
        val shadow = shadowOf(video)
        // Only the part up to "w=" is checked, so whatever replaces [width] is not pinned down.
        assertTrue(shadow.videoURIString.startsWith("https://video.example/v.mp4?w="))
        // The prepared callback is fired by hand; only after it does the loading view go away and
        // playback start.
        shadow.onPreparedListener.onPrepared(null)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loadingView)!!.visibility)
        assertTrue(video.isPlaying)
        controller.pause().stop().destroy()

        // With no address the activity finishes and shows the errorMessage toast.
        val broken = Robolectric.buildActivity(VideoPlaybackActivity::class.java, VideoPlaybackActivity.createIntent(context, null)).setup()
        assertTrue(broken.get().isFinishing)
        assertEquals(context.getString(R.string.errorMessage), ShadowToast.getTextOfLatestToast())
        broken.pause().stop().destroy()
    }
}
