package bbm.review.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.LinearLayout

/**
 * A container [LinearLayout] to contain a view that will respond to a checked state.
 * This View will not have a [Checkable] background drawable itself but rather this container will
 * have a [Checkable] background drawable which relies on [R.attr.state_checked].
 * The role of a [CheckableLinearLayout] gives any view placed inside of it a checkable drawable state.
 */
internal class CheckableLinearLayout constructor(
    context: Context,
    attrs: AttributeSet?
    ): LinearLayout(context, attrs), Checkable {

    private companion object {

        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }

    private var checked: Boolean = false

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so mergeDrawableStates has room to add state_checked without
        // overflowing the array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)

        if (checked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }

        return drawableState!!
    }

    override fun setChecked(checked: Boolean) {
        // Unchanged values return early, so the drawable state is only refreshed on a real change.
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        // Goes through setChecked so a toggle also refreshes the drawable.
        isChecked = !checked
    }

    override fun isChecked(): Boolean = checked
}
