/*
 * Shows the selected store's name in the second text of its inflated layout. It also turns the
 * first text into an underlined link that calls the callback's onFindLocalStoreClicked.
 */
package com.velnerix.bbm.app.view.fulfilment

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.VisibleForTesting
import binding.TripleTextBinding

class SelectedStoreView(
    context: Context,
    attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * A null callback makes taps on the link do nothing.
     */
    var callback: FulfilmentInfoView.Callback? = null

    @VisibleForTesting
    val binding: TripleTextBinding =
        TripleTextBinding.inflate(LayoutInflater.from(this.context), this, true)

    init {
        binding.firstText.paintFlags = binding.firstText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.firstText.setOnClickListener {
            callback?.onFindLocalStoreClicked()
        }
    }

    /**
     * Each call replaces the store name shown before.
     */
    fun setStoreName(storeName: String) = binding.secondText.setText(storeName)
}
