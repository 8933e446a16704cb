package app.itemspacing

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    context: Context,
    private val spacingResId: Int,
    private val orientation: Orientation
) : RecyclerView.ItemDecoration() {

    /**
     * Read once at construction; getDimension returns pixels as a float and toInt truncates, so
     * 12.75 becomes 12.
     */
    private val spacingPx = context.resources.getDimension(spacingResId).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The first item gets no leading spacing
        if (parent.getChildAdapterPosition(view) != 0) {
            when(orientation) {
                Orientation.VERTICAL -> outRect.top = spacingPx
                Orientation.HORIZONTAL -> outRect.right = spacingPx
            }
        }
    }

    enum class Orientation {
        VERTICAL,
        HORIZONTAL
    }
}
