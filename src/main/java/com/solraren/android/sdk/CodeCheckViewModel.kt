/*
 * Checks a numeric code given as a string against a fixed key. It also supplies a factory that
 * passes a PreferencesStore into the view model. isValidCode sits in the companion, so callers
 * need no instance.
 */
package com.solraren.android.sdk

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solraren.android.common.features.preferences.PreferencesStore

internal class CodeCheckViewModel(private val preferencesStore: PreferencesStore) : ViewModel() {

    companion object {
        fun isValidCode(code: String): Boolean {
            val validationCode = "28/04/20/08".split("/").map { it.toInt() }
            val validCode = code.toIntOrNull()
            // Only strings that parse as an Int and have one character per key part get past this
            // point; anything else returns false at once.
            if (validCode == null || code.length != validationCode.size) return false

            // each digit is xor-ed with its key part and shifted, then all results are concatenated
            var result = ""
            for (i in code.indices) {
                // Each piece is appended as decimal text and may add more than one character, so
                // only the whole string is compared.
                result += (validationCode[i] xor code[i].digitToInt()) shl 1
            }
            return result == "62144216"
        }
    }

    class CodeCheckViewModelFactory(private val preferencesStore: PreferencesStore) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return when (modelClass) {
                CodeCheckViewModel::class.java -> CodeCheckViewModel(preferencesStore)
                else -> {
                    // Any other class is built by reflection through its no-argument constructor.
                    modelClass.newInstance()
                }
            } as T
        }
    }
}
