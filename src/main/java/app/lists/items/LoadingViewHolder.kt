/*
 * RecyclerView row that only shows the loading layout and has no bind step; the private
 * constructor makes create the only way to build one.
 */
package app.lists.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import layouts.LayoutIds

class LoadingViewHolder private constructor(private val view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        fun create(parent: ViewGroup) =
            LoadingViewHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.loadingRow, parent, false))
    }
}
