package com.brabelia.mobilesdk.web

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window

/**
 * The dialog the SDK's web views show in: no title, a transparent window background, so the
 * fragment's own container gives the look.
 */
internal class ThemedDialog(context: Context) : Dialog(context) {
    init {
        // Before the DialogFragment sets its content view, as the window requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
