/*
 * EditText helpers that turn a TextWatcher into one string callback, re-register a watcher without
 * duplicating it, and read the current text as a String.
 */
package com.velnerix.bbm.extension

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

fun EditText.addOnTextChangedListener(onTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) { /* nothing */
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            /* nothing */
        }

        // Only this hook reports, and it passes the whole current text rather than the changed
        // range.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            onTextChanged.invoke(s.toString())
        }
    })
}

fun EditText.replaceTextChangedListener(textWatcher: TextWatcher) {
    // Removing first keeps an already registered watcher from being called twice per change.
    removeTextChangedListener(textWatcher)
    addTextChangedListener(textWatcher)
}

fun EditText.getTextString() = this.text.toString()
