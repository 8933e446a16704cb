package app.analytics

import android.app.Activity
import com.google.zxing.client.android.BeepManager

/**
 * The scanning screens' signal that a barcode was accepted (`BarcodeScanningActivity.beepManager`):
 * the beep of the served zxing-android-embedded's [BeepManager]. `ActivityModule` sets it not
 * cancelable and indeterminate when it builds one; nothing in the tree reads those back.
 */
class ScanAnalytics(activity: Activity) {

    private val beepManager = BeepManager(activity)

    fun playBeep() = beepManager.playBeepSoundAndVibrate()

    fun setCancelable(cancelable: Boolean) {}

    fun setIndeterminate(indeterminate: Boolean) {}
}
