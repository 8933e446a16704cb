/*
 * A contract that launches the caller's own Intent unchanged and wraps whatever comes back, the
 * code and the data Intent, in an ActivityResult.
 */
package activity.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

class PassThroughContract : IntentResultContract() {

    override fun createIntent(context: Context, input: Any?): Intent {
        // The cast throws if input is null or not an Intent.
        return passThrough(context, input as Intent)
    }

    fun passThrough(context: Context, input: Intent): Intent {
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }

    companion object
}
