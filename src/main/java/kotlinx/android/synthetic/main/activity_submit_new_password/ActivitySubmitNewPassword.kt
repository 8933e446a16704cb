@file:JvmName("ActivitySubmitNewPasswordKt")

package kotlinx.android.synthetic.main.activity_submit_new_password

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import bbm.browse.view.ErrorBannerView
import com.velnerix.bbm.R

/*
 * The view accessors the Kotlin Android Extensions plugin generated for layout
 * activity_submit_new_password (the plugin ended with Kotlin 1.8): each looks its view up by id.
 */

val Activity.submitPasswordNew: EditText
    get() = findViewById<EditText>(R.id.submitPasswordNew)!!

val Activity.submitPasswordCta: Button
    get() = findViewById<Button>(R.id.submitPasswordCta)!!

val Activity.submitPasswordLoader: ProgressBar
    get() = findViewById<ProgressBar>(R.id.submitPasswordLoader)!!

val Activity.submitPasswordErrorBanner: ErrorBannerView
    get() = findViewById<ErrorBannerView>(R.id.submitPasswordErrorBanner)!!
