/*
 * Switches the Braze user to the analytics user ID when one is set, and leaves the Braze user
 * unchanged when the ID is cleared.
 */
package com.velnerix.bbm.app.analytics

import android.content.Context
import com.braze.Braze
import com.velnerix.bbm.app.analytics.lifecycle.AnalyticsLifecycle

class BrazeIdentityTracker(
    private val context: Context,
) : AnalyticsLifecycle {

    override fun setUserId(id: String) {
        Braze.getInstance(context).changeUser(id)
    }

    override fun clearUserId() {
        // no specific action here
    }

}
