@file:JvmName("ActivityPrivacyPolicyKt")

package kotlinx.android.synthetic.main.activity_privacy_policy

import android.app.Activity
import android.webkit.WebView
import android.widget.ProgressBar
import com.velnerix.bbm.R

/*
 * The view accessors the Kotlin Android Extensions plugin generated for layout
 * activity_privacy_policy (the plugin ended with Kotlin 1.8): each looks its view up by id.
 */

val Activity.privacyPolicyWebView: WebView
    get() = findViewById<WebView>(R.id.privacyPolicyWebView)!!

val Activity.privacyPolicyLoader: ProgressBar
    get() = findViewById<ProgressBar>(R.id.privacyPolicyLoader)!!
