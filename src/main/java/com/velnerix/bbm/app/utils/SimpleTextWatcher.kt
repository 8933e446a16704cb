/*
 * Base TextWatcher whose three callbacks do nothing, so subclasses override only the ones they
 * need.
 */
package com.velnerix.bbm.app.utils

import android.text.Editable
import android.text.TextWatcher

abstract class SimpleTextWatcher : TextWatcher {

    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun afterTextChanged(text: Editable) = Unit

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) = Unit

}
