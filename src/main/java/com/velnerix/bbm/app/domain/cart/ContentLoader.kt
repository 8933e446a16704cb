package com.velnerix.bbm.app.domain.cart

import app.async.cancel.Callback2
import app.async.cancel.Cancelable2

/**
 * Loads one piece of shop content as text (the privacy notice's wording, for the privacy policy
 * screen). The result arrives through the callback: the text, or a network or other error.
 */
interface ContentLoader : Cancelable2 {

    fun load(callback: Callback)

    interface Callback : Callback2 {
        fun onContent(content: String)
    }
}
