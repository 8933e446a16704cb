/*
 * Shows a local-store prompt whose second line of text is underlined. Tapping it calls
 * onFindLocalStoreClicked on the callback, and nothing happens while the callback is null.
 */
package com.velnerix.bbm.app.view.fulfilment

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import binding.ConstraintInfoBinding

class FindYourLocalStoreView @JvmOverloads constructor(
    context: Context,

    attrs: AttributeSet

) : ConstraintLayout(context, attrs) {

    private val binding = ConstraintInfoBinding.inflate(LayoutInflater.from(context), this, true).apply {

        // OR-ing in the underline flag keeps any paint flags already set on the text.
        secondText.paintFlags = secondText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        secondText.setOnClickListener { onLocalStoreClicked(it) }

    }

    var callback: FulfilmentInfoView.Callback? = null

    private fun onLocalStoreClicked(view: View) {

        callback?.onFindLocalStoreClicked()

    }

}
