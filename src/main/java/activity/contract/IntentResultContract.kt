/*
 * Abstract contract that maps an untyped input to a launch Intent and maps a result code plus
 * Intent back to a value.
 */
package activity.contract

import android.content.Context
import android.content.Intent

abstract class IntentResultContract {
    abstract fun createIntent(context: Context, input: Any?): Intent

    /**
     * Returns null by default, meaning no synchronous result.
     */
    open fun prepareResult(context: Context, input: Any?): SyncResult? {
        return null
    }

    abstract fun parseResult(resultCode: Int, intent: Intent?): Any?

    class SyncResult(val value: Any?)
}
