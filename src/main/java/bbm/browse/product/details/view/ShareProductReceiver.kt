/*
 * Receives the broadcast fired after the user picks an app in the share chooser. It reports the
 * product EAN together with the chosen app's flattened component name.
 */
package bbm.browse.product.details.view

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import bbm.browse.product.details.analytics.ProductShareTracker
import bbm.browse.product.details.view.ProductShareHelper.Companion.EXTRA_PRODUCT_EAN
import com.velnerix.bbm.app.base.InjectingBroadcastReceiver

/**
 * Can react to selection in Android share options dialog and track the product EAN and choosen share option.
 */
internal class ShareProductReceiver : InjectingBroadcastReceiver() {
    lateinit var analyticsUseCase: ProductShareTracker

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        intent?.let {
            // The chooser adds this extra through the IntentSender built in ProductShareHelper.
            val shareComponent: ComponentName? = it.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT)
            val productEan = it.getStringExtra(EXTRA_PRODUCT_EAN)

            // Nothing is tracked unless both the chosen component and the EAN are present.
            if (shareComponent != null && productEan != null) {
                analyticsUseCase.trackProductShare(productEan, shareComponent.flattenToString())
            }
        }
    }
}
