package app.click

import android.view.View
import connection.ClickTracer

class ButtonClickBinder(private val callback: ActivityCallbacks) : ClickListenerProvider {
    override fun clickListener(): View.OnClickListener {
        return View.OnClickListener { view ->
            // The click is wrapped in tracing hooks; the exit hook runs even if the callback throws.
            ClickTracer.onClickEnter(view)
            try {
                // An exception from the callback still propagates after the exit hook runs.
                callback.onDetached()
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }
}
