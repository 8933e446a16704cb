@file:JvmName("ActivityChangePasswordKt")

package kotlinx.android.synthetic.main.activity_change_password

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import bbm.browse.view.ErrorBannerView
import com.velnerix.bbm.R

/*
 * The view accessors the Kotlin Android Extensions plugin generated for layout
 * activity_change_password (the plugin ended with Kotlin 1.8): each looks its view up by id.
 */

val Activity.changePasswordErrorBanner: ErrorBannerView
    get() = findViewById<ErrorBannerView>(R.id.changePasswordErrorBanner)!!

val Activity.changePasswordOld: EditText
    get() = findViewById<EditText>(R.id.changePasswordOld)!!

val Activity.changePasswordNew: EditText
    get() = findViewById<EditText>(R.id.changePasswordNew)!!

val Activity.changePasswordCta: Button
    get() = findViewById<Button>(R.id.changePasswordCta)!!

val Activity.changePasswordLoader: ProgressBar
    get() = findViewById<ProgressBar>(R.id.changePasswordLoader)!!
