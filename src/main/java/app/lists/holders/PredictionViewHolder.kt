/*
 * Shows an autocomplete prediction's description in a binding-backed row and, on click, passes
 * that prediction to the list callback's onPredictionClick, with tracer reports before and after.
 * create inflates the binding; bind fills the label and sets the listener.
 */
package app.lists.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BindingViewHolder
import app.location.LocationDialogNavigator
import com.velnerix.bbm.app.net.model.woosmap.localities.AutocompletePredictionDetails
import connection.ClickTracer
import databinding.LinearItemBinding

class PredictionViewHolder(binding: LinearItemBinding) : BindingViewHolder<LinearItemBinding>(binding) {

    fun bind(details: AutocompletePredictionDetails, callback: LocationDialogNavigator.ListItemCallback) {
        binding.label.text = details.description
        itemView.setOnClickListener {
            // The listener captures this bind call's details, so a recycled holder reports the
            // prediction it was most recently bound with.
            clickWithTracing(callback, details, it)
        }
    }

    companion object {
        fun create(parent: ViewGroup): PredictionViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val view = LinearItemBinding.inflate(layoutInflater, parent, false)
            return PredictionViewHolder(view)
        }
    }
}

private fun LocationDialogNavigator.ListItemCallback.invokePredictionCallback(details: AutocompletePredictionDetails, view: View) {
    onPredictionClick(details)
}

// Reports the click start and end to the tracer around the callback
private fun PredictionViewHolder.clickWithTracing(callback: LocationDialogNavigator.ListItemCallback,
                                                  details: AutocompletePredictionDetails,
                                                  view: View) {
    ClickTracer.onClickEnter(view)
    try {
        callback.invokePredictionCallback(details, view)
    } finally {
        // Runs in finally, so the exit report still happens when the callback throws.
        ClickTracer.onClickExit()
    }
}
