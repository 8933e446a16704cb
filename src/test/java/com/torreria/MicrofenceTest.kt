/*
 * Drives a MicrofenceManager directly with location updates and checks the broadcasts it sends
 * through a PendingIntent. A product parsed from JSON with Gson supplies one fence point on zone
 * z2, and the request sets radius, loiter delay, transition mask and initial trigger before the
 * fences are added. Robolectric records each broadcast, and sent() reads back the ones carrying
 * the test action, in the order they were sent.
 */
package com.torreria

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.Gson
import com.torreria.location.geofence.Microfence
import com.torreria.location.geofence.MicrofenceManager
import com.torreria.location.geofence.MicrofenceRequest
import com.torreria.maps.PILocation
import com.torreria.products.Product
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * Product microfences of the in-store map SDK: a fence round each place a product stands; walking
 * into it sends ENTER with the product, leaving it (or going to another floor) sends EXIT. With the
 * initial trigger ENTER, starting outside sends nothing.
 */
@RunWith(AndroidJUnit4::class)
class MicrofenceTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * A position is a floor (zone) plus map coordinates, and a change of zone alone is enough to
     * leave a fence, as the last step shows.
     */
    private fun at(zone: String, x: Float, y: Float) = PILocation().apply { this.zone = zone; this.x = x; this.y = y }

    private fun sent() = shadowOf(context).broadcastIntents.filter { it.action == ACTION }

    @Test
    fun walkingToAProductEntersItsMicrofenceAndAnotherFloorLeavesIt() {
        // As the product service answers it.
        val drill = Gson().fromJson("""{"productId":"p-drills","title":"Power tools","locations":[{"zone":"z2","x":300,"y":200}]}""",
            Product::class.java)
        val manager = MicrofenceManager(context)
        // FLAG_MUTABLE lets the manager fill in the transition and product extras when it sends
        // this intent.
        val pendingIntent = PendingIntent.getBroadcast(context, 0, Intent(ACTION), PendingIntent.FLAG_MUTABLE)
        manager.addMicrofences(MicrofenceRequest()
            .setDefaultRadius(50f)
            .setDefaultLoiterDelay(60_000)
            .setDefaultTransitionMask(Microfence.MICROFENCE_TRANSITION_ENTER or Microfence.MICROFENCE_TRANSITION_EXIT)
            .setInitialTrigger(MicrofenceRequest.INITIAL_TRIGGER_ENTER)
            .addMicrofencesFromProducts(listOf(drill)), pendingIntent)

        // The point (100, 100) is about 224 from the fence point (300, 200), well outside the
        // radius of 50, so the ENTER initial trigger sends nothing.
        manager.onLocationChanged(at("z2", 100f, 100f))
        assertEquals(0, sent().size)

        // The point (290, 230) is about 31.6 from (300, 200), inside the radius, so ENTER is sent;
        // the same coordinates on z1 then give EXIT.
        manager.onLocationChanged(at("z2", 290f, 230f))
        manager.onLocationChanged(at("z1", 300f, 200f))

        assertEquals(listOf(Microfence.MICROFENCE_TRANSITION_ENTER, Microfence.MICROFENCE_TRANSITION_EXIT),
            sent().map { it.getIntExtra(Microfence.MICROFENCE_EXTRA_TRANSITION, -1) })
        assertEquals("p-drills", sent()[0].getParcelableExtra<Product>(Microfence.EXTRA_PRODUCT)!!.productId)
        manager.removeMicrofences()
    }

    private companion object {
        /**
         * One action string ties the PendingIntent to the filter in sent(), so other broadcasts
         * are left out of the checks.
         */
        const val ACTION = "test.MICROFENCE"
    }
}
