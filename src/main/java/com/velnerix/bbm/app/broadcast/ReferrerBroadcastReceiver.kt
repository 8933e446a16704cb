/*
 * Saves the "referrer" string extra of a received broadcast through ReferrerStore. super.onReceive
 * runs before the injected field is used.
 */
package com.velnerix.bbm.app.broadcast

import android.content.Context
import android.content.Intent
import com.velnerix.bbm.app.base.InjectingReceiver
import com.velnerix.bbm.app.repository.ReferrerStore
import javax.inject.Inject

class ReferrerBroadcastReceiver : InjectingReceiver() {

    @Inject
    lateinit var referrerRepository: ReferrerStore

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        val referrer = intent?.getStringExtra("referrer")
        // A null intent, a missing extra, or a blank value is skipped, so nothing is saved in
        // those cases.
        if (!referrer.isNullOrBlank()) {
            referrerRepository.saveReferrer(referrer)
        }
    }

}
