/*
 * Shows a fixed star image whose checked flag is added to its drawable state as android
 * state_checked, so a state-aware background can react to it. A click never changes the flag by
 * itself; it only passes this view to the selection callback, which decides what to check.
 */
package bbm.review.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import design.AnalyticsModule

/**
 * A view designed to have a fixed star image and a [Checkable]
 * background drawable which relies on [android.R.attr.state_checked].
 */
internal class RatingStarView constructor(
    context: Context,
    attrs: AttributeSet?
) : ImageView(context, attrs), Checkable, View.OnClickListener {

    private companion object {

        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }

    /**
     * Must be set through setOnSelectionListener before the first click, or onClick throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onSelection: (RatingStarView) -> Unit

    private var checked: Boolean = false

    init {
        setImageResource(AnalyticsModule.starImage)

        setOnClickListener(this@RatingStarView)
    }

    override fun onClick(v: View?) {
        onSelection.invoke(this@RatingStarView)
    }

    public override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // The extra slot leaves room for mergeDrawableStates to append state_checked.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)

        if (checked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }

        return drawableState!!
    }

    override fun setChecked(checked: Boolean) {
        // Skips refreshing the drawable state when the value does not change.
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        isChecked = !checked
    }

    override fun isChecked(): Boolean {
        return checked
    }

    /**
     * Sets a click listener to detect when this view has been selected
     */
    fun setOnSelectionListener(listener: (RatingStarView) -> (Unit)) {
        onSelection = listener
    }
}
