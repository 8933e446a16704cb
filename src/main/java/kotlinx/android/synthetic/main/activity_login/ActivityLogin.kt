@file:JvmName("ActivityLoginKt")

package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import bbm.browse.view.ErrorBannerView
import com.velnerix.bbm.R

/*
 * The view accessors the Kotlin Android Extensions plugin generated for layout activity_login
 * (the plugin ended with Kotlin 1.8): each looks its view up by id.
 */

val Activity.loginErrorBanner: ErrorBannerView
    get() = findViewById<ErrorBannerView>(R.id.loginErrorBanner)!!

val Activity.loginEmailEditText: EditText
    get() = findViewById<EditText>(R.id.loginEmailEditText)!!

val Activity.loginPasswordEditText: EditText
    get() = findViewById<EditText>(R.id.loginPasswordEditText)!!

val Activity.loginForgotPasswordTextView: TextView
    get() = findViewById<TextView>(R.id.loginForgotPasswordTextView)!!

val Activity.loginButton: Button
    get() = findViewById<Button>(R.id.loginButton)!!

val Activity.loginLoader: ProgressBar
    get() = findViewById<ProgressBar>(R.id.loginLoader)!!

val Activity.registerButton: Button
    get() = findViewById<Button>(R.id.registerButton)!!
