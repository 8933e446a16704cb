/*
 * Clears the inherited preferences by removing each key through one editor, then applying the
 * changes once.
 */
package com.solraren.android.sdk

import android.content.Context
import android.content.SharedPreferences

class SolrarenPreferences(context: Context) :
    KeyEncoder(context, "cs") {
    fun clearAll() {
        val editor: SharedPreferences.Editor = preferences.edit()
        for ((key) in preferences.all) {
            editor.remove(key)
        }
        editor.apply()
    }
}
