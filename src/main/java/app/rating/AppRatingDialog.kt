/*
 * Android side of the app-rating prompt. onShown asks the presenter whether to prompt. The
 * presenter may call back scheduleDialog, which shows an AlertDialog on the main thread after a
 * delay. The dialog's buttons route to the presenter's onConfirmed or onDismissed, and confirming
 * leads to openStore. The activity is held only weakly, so each step first checks that it still
 * exists.
 */
package app.rating

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.config2.AccountSettings
import app.bbm.StringIds
import com.velnerix.bbm.R
import com.velnerix.bbm.app.reports.CrashReporter
import com.velnerix.bbm.app.repository.SessionStore
import com.velnerix.bbm.app.utils.IntentUtils
import java.lang.ref.WeakReference

class AppRatingDialog(
    activity: Activity?,
    appRatingRequestRepository: SessionStore,
    crashReporter: CrashReporter,
    appConfig: AccountSettings,
    private val titleResId: Int,
    private val messageResId: Int,
) : AppRatingView, AnalyticsTracker{

    /**
     * Weak so that a pending dialog does not keep a finished activity alive. Every use goes
     * through get() and does nothing on null.
     */
    private val activityRef: WeakReference<Activity?> = WeakReference(activity)
    private val marketUrl: String = "market://details?id=${appConfig.getUsername()}"
    private val webUrl: String = "http://play.google.com/store/apps/details?id="
    /**
     * Both links end with appConfig.getUsername(), which is used as the listing id.
     */
    private val fallbackUrl: String = webUrl + appConfig.getUsername()

    private var presenter: AppRatingPresenter = RatingPresenter(
        view = this,
        appRatingRequestRepository = appRatingRequestRepository,
        crashReporter = crashReporter,
    )

    override fun onShown() {
        // Without an activity nothing can be shown, so the presenter is not asked.
        if (activityRef.get() == null) return
        presenter.onShowRequested()
    }

    override fun scheduleDialog() {
        // Delayed by 500 ms on the main looper. The activity may finish in the meantime, and
        // showRatingDialog checks for that.
        Handler(Looper.getMainLooper()).postDelayed({ showRatingDialog(this) }, 500)
    }

    override fun openStore() {
        activityRef.get()?.apply {
            val uri = Uri.parse(marketUrl)
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                // NO_HISTORY keeps the store screen out of the back stack. MULTIPLE_TASK together
                // with NEW_DOCUMENT opens it as a separate task.
                addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                )
            }
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No app handles market links, so open the store page in a browser
                IntentUtils.openUrl(this, fallbackUrl)
            }

        }
    }

    companion object {

        @JvmStatic
        private fun showRatingDialog(ratingDialog: AppRatingDialog) {
            // The dialog is skipped if the activity is finishing or destroyed, because it can no
            // longer host a window.
            ratingDialog.activityRef.get()?.takeIf { !it.isFinishing && !it.isDestroyed }?.apply {
                AlertDialog.Builder(this, StringIds.DIALOG_THEME)
                    .setTitle(ratingDialog.titleResId)
                    .setMessage(ratingDialog.messageResId)
                    .setPositiveButton(R.string.app_rating_positive) { dialog, _ ->
                        ratingDialog.onPositiveClicked(dialog)
                    }.setNegativeButton(R.string.app_rating_negative) { dialog, _ ->
                        ratingDialog.onNegativeClicked(dialog)
                    }.setCancelable(false)
                    .show()
            }
        }
    }

    private fun onPositiveClicked(dialog: DialogInterface) : Unit = presenter.onConfirmed()


    private fun onNegativeClicked(dialog: DialogInterface) : Unit = presenter.onDismissed()

}
