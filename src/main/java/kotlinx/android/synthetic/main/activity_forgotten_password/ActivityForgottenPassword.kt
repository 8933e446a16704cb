/*
 * Extension properties on Activity, each calling findViewById on every read and asserting the
 * result non-null with !!. A view missing from the current content view therefore throws
 * NullPointerException at the read. Nothing is cached, so each read repeats the search.
 */
@file:JvmName("ActivityForgottenPasswordKt")

package kotlinx.android.synthetic.main.activity_forgotten_password

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.velnerix.bbm.R

/*
 * The view accessors the Kotlin Android Extensions plugin generated for layout
 * activity_forgotten_password (the plugin ended with Kotlin 1.8): each looks its view up by id.
 */

val Activity.forgottenPasswordForm: View
    get() = findViewById<View>(R.id.forgottenPasswordForm)!!

/**
 * The property keeps the layout's snake_case id as its name, unlike the others.
 */
val Activity.username_layout: TextInputLayout
    get() = findViewById<TextInputLayout>(R.id.username_layout)!!

val Activity.forgottenPasswordEmail: EditText
    get() = findViewById<EditText>(R.id.forgottenPasswordEmail)!!

val Activity.forgottenPasswordSendRequestCta: Button
    get() = findViewById<Button>(R.id.forgottenPasswordSendRequestCta)!!

/**
 * findViewById casts the view it finds to the requested type, so a view of another type under this
 * id throws ClassCastException.
 */
val Activity.forgottenPasswordResultScreen: View
    get() = findViewById<View>(R.id.forgottenPasswordResultScreen)!!

val Activity.forgottenPasswordResultTitle: TextView
    get() = findViewById<TextView>(R.id.forgottenPasswordResultTitle)!!

val Activity.forgottenPasswordResultBody: TextView
    get() = findViewById<TextView>(R.id.forgottenPasswordResultBody)!!

val Activity.forgottenPasswordSignInCta: Button
    get() = findViewById<Button>(R.id.forgottenPasswordSignInCta)!!
