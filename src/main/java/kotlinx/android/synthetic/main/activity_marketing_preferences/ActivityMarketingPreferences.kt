@file:JvmName("ActivityMarketingPreferencesKt")

package kotlinx.android.synthetic.main.activity_marketing_preferences

import android.app.Activity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import bbm.browse.view.ErrorBannerView
import com.velnerix.bbm.R
import com.velnerix.bbm.marketing.widget.PelvaZaPanelView

/*
 * The view accessors the Kotlin Android Extensions plugin generated for layout
 * activity_marketing_preferences (the plugin ended with Kotlin 1.8): each looks its view up by id.
 */

val Activity.quaneTixLoadingProgressView: ProgressBar
    get() = findViewById<ProgressBar>(R.id.quaneTixLoadingProgressView)!!

val Activity.quaneTixContentLayout: LinearLayout
    get() = findViewById<LinearLayout>(R.id.quaneTixContentLayout)!!

val Activity.quaneTixPelvaZaPanelView: PelvaZaPanelView
    get() = findViewById<PelvaZaPanelView>(R.id.quaneTixPelvaZaPanelView)!!

val Activity.quaneTixSaveChangesButton: Button
    get() = findViewById<Button>(R.id.quaneTixSaveChangesButton)!!

val Activity.quaneTixUpdatingProgressView: ProgressBar
    get() = findViewById<ProgressBar>(R.id.quaneTixUpdatingProgressView)!!

val Activity.quaneTixErrorBannerView: ErrorBannerView
    get() = findViewById<ErrorBannerView>(R.id.quaneTixErrorBannerView)!!
