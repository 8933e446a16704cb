/*
 * Autopilot for Urban Airship that builds its config from literal key and secret strings, a
 * notification drawable and two values resolved from the current theme; onAirshipReady does
 * nothing and b returns false.
 */
package com.velnerix.bbm.app.service

import android.content.Context
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.Autopilot
import com.urbanairship.UAirship
import app.bbm.AttrRes
import app.bbm.DrawableRes
import theme.resolveThemeData
import theme.resolveThemeResourceId

class UrbanAirshipAutopilot : Autopilot() {
    override fun b(context: Context): Boolean {
        return false
    }

    override fun onAirshipReady(airship: UAirship) {}

    override fun f(context: Context): AirshipConfigOptions {
        val builder = AirshipConfigOptions.Builder()
        builder.W("YOUR_AIRSHIP_APP_KEY").X("YOUR_AIRSHIP_APP_SECRET")
            .n0(true)
            .t0(DrawableRes.notificationIcon)
            .u0(context.resolveThemeResourceId(AttrRes.themeResourceAttr))
            .r0(context.resolveThemeData(AttrRes.themeDataAttr))
        return builder.build()
    }

    /**
     * True only if both literal credential strings are non-blank.
     */
    override fun h(context: Context): Boolean {
        return !"YOUR_AIRSHIP_APP_KEY".isBlank() && !"YOUR_AIRSHIP_APP_SECRET".isBlank()
    }
}
