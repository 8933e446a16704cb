/*
 * Uses the store divider drawable between rows of a vertical list, but reserves no divider space
 * below the last row.
 */
package storelist

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import storefinderresources.Drawables

internal class StoreListDividerDecoration(
        context: Context
) : DividerItemDecoration(context, VERTICAL) {

    init {
        // If the drawable can't be loaded, DividerItemDecoration's default divider stays in place.
        ContextCompat.getDrawable(context, Drawables.store_list_divider)?.let {
            setDrawable(it)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With no adapter, no offset is set. For 5 items lastItemPosition is 4, so rows 0 to 3 get
        // the divider offset and row 4 gets none.
        val lastItemPosition = (parent.adapter?.itemCount ?: return) - 1
        if (parent.getChildAdapterPosition(view) < lastItemPosition) {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }
}
