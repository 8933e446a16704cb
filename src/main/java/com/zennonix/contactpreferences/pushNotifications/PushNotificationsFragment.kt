package com.zennonix.contactpreferences.pushNotifications

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.NotificationManagerCompat
import com.velnerix.bbm.R
import com.velnerix.bbm.app.base.ToolbarPage

/**
 * Push notification settings (the contact preferences page's push row,
 * Destination.PushNotificationsSettings), written from its callers (DefaultScreenFactory,
 * app/di/toolbar/ToolbarModule): whether the system lets the app show notifications, read again on
 * every resume, and a button to the system's notification settings for the app, where they are
 * switched on or off.
 */
class PushNotificationsFragment :
    ToolbarPage(R.layout.fragment_push_notifications, R.string.push_notifications_title) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainRootView.requireViewById<View>(R.id.pushNotificationsSettingsButton).setOnClickListener {
            startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        mainRootView.requireViewById<SwitchCompat>(R.id.pushNotificationsSwitch).isChecked =
            NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
    }
}
