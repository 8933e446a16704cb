/*
 * Draws a vertical-list divider between store rows using a custom drawable, and applies divider
 * offsets only when an adapter is set and the view's adapter position is below the item count.
 */
package bbm.storelist

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import bbm.storefinder.R

class StoreDividerDecoration(context: Context) :
    DividerItemDecoration(context, DividerItemDecoration.VERTICAL
) {

    init {
        val drawable = ContextCompat.getDrawable(context, R.drawable.shape_store_card_divider)
        // If the drawable can't be loaded, the default divider from DividerItemDecoration stays in
        // place.
        drawable?.let {
            setDrawable(it)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter
        adapter?.apply {
            val count = itemCount

            // Positions at or past itemCount get no offset; NO_POSITION (-1) is below any count
            // and still gets one.
            if (parent.getChildAdapterPosition(view) < count) {
                super.getItemOffsets(outRect, view, parent, state)
            }
        }
    }
}
