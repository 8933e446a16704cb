/*
 * Opens the system share sheet for a plain-text product message and records the share against the
 * product EAN. shareProduct builds the ACTION_SEND intent and wraps it in a chooser. On the
 * tracking path, a broadcast PendingIntent to ShareProductReceiver carries the EAN, so the chosen
 * app is recorded there.
 */
package bbm.browse.product.details.view

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import bbm.browse.product.details.analytics.ProductShareTracker

/**
 * Utility for handling native product sharing
 */
class ProductShareHelper {
    /**
     * Must be assigned before createChooser runs, because it is lateinit.
     */
    lateinit var trackShareUseCase: ProductShareTracker

    /**
     * Creates the share intent with onClick receiver to track user's chosen app.
     */
    private fun createTrackingChooser(
        context: Context,
        eanNumber: String,
        sendIntent: Intent,
        title: CharSequence
    ): Intent {
        val receiverIntent = Intent(context, ShareProductReceiver::class.java)
        receiverIntent.putExtra(EXTRA_PRODUCT_EAN, eanNumber)

        // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending broadcast, so the
        // receiver sees the EAN of the latest share. From Android 12 on, a mutability flag is
        // required, and FLAG_MUTABLE lets the chooser add the chosen component to the intent.
        val receiverPendingIntent: PendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            receiverIntent,
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0) or
                PendingIntent.FLAG_CANCEL_CURRENT
        )

        return Intent.createChooser(sendIntent, title, receiverPendingIntent.intentSender)
    }

    /**
     * Default chooser, which will not track which apps onClick event happens for.
     */
    private fun createChooser(
        eanNumber: String,
        sendIntent: Intent,
        title: CharSequence
    ): Intent {
        trackShareUseCase.trackProductShare(eanNumber)
        return Intent.createChooser(sendIntent, title)
    }

    private fun isTrackingEnabled(): Boolean {
        return true
    }

    /**
     * Shares the given message, tracked by the product EAN
     */
    internal fun shareProduct(context: Context, chooserTitle: String, shareMessage: String, productEan: String) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
        sendIntent.type = "text/plain"

        context.startActivity(
            if (isTrackingEnabled()) {
                createTrackingChooser(context, productEan, sendIntent, chooserTitle)
            } else {
                createChooser(productEan, sendIntent, chooserTitle)
            }
        )
    }

    companion object {
        const val EXTRA_PRODUCT_EAN = "EXTRA_PRODUCT_EAN"
    }
}
