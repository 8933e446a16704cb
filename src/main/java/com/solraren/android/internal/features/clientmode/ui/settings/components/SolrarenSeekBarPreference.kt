/*
 * A horizontal row in which the seek bar fills the width left beside its value label. The bar's
 * change callback keeps the label in step and passes only the user's own changes to the single
 * stored listener.
 */
package com.solraren.android.internal.features.clientmode.ui.settings.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

/**
 * A settings row of the SDK's debug settings: a seek bar with its current value shown beside it.
 * The listener hears each value the user picks (not values set through setCurrentValue).
 */
class SolrarenSeekBarPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val seekBar = SeekBar(context)
    private val valueText = TextView(context)
    private var listener: ((Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        addView(seekBar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(valueText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                valueText.text = progress.toString()
                if (fromUser) listener?.invoke(progress)
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}
            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
        // The callback does not fire for the starting progress of 0, so the label is given its
        // first text here.
        valueText.text = "0"
    }

    val currentValue: Int
        get() = seekBar.progress

    fun setCurrentValue(value: Int) {
        seekBar.progress = value
        // The label shows the progress read back rather than the value passed in, because SeekBar
        // clamps it to 0..max. For example, 150 with max 100 shows "100".
        valueText.text = seekBar.progress.toString()
    }

    fun setMax(max: Int) {
        seekBar.max = max
    }

    /**
     * Only one listener is held, so a later call replaces the earlier one.
     */
    fun setOnSeekBarChangeListener(listener: (Int) -> Unit) {
        this.listener = listener
    }
}
