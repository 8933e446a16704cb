package com.velnerix.bbm.app.util

import android.app.Activity
import com.velnerix.bbm.app.utils.KeyboardUtils

/**
 * Hides the soft keyboard of this activity's focused view ([KeyboardUtils.hideKeyboard]).
 */
fun Activity.hideKeyboard() = KeyboardUtils.hideKeyboard(this)
