/*
 * Wraps an inflated action row in a RecyclerView holder whose click runs the list callback's
 * onClick between tracer enter and exit reports. A holder is made from a parent through create,
 * then bind attaches the listener; binding again replaces the earlier listener.
 */
package app.lists.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.location.LocationDialogNavigator
import connection.ClickTracer
import locations.R

class ActionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(callback: LocationDialogNavigator.ListItemCallback) {
        itemView.setOnClickListener {
            clickWithTracing(callback, it)
        }
    }

    companion object {
        fun create(parent: ViewGroup): ActionViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val itemView = layoutInflater.inflate(R.layout.action_item, parent, false)
            return ActionViewHolder(itemView)
        }
    }
}

private fun LocationDialogNavigator.ListItemCallback.invokeCallback(view: View) {
    onClick()
}

// Reports the click start and end to the tracer around the callback
private fun ActionViewHolder.clickWithTracing(
    callback: LocationDialogNavigator.ListItemCallback,
    view: View
) {
    // The exit report sits in finally, so it runs even when the callback throws, and each enter is
    // paired with one exit.
    ClickTracer.onClickEnter(view)
    try {
        callback.invokeCallback(view)
    } finally {
        ClickTracer.onClickExit()
    }
}
