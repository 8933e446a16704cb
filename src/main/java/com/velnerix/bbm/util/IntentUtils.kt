package com.velnerix.bbm.util

import android.content.Intent
import android.os.Parcelable

/**
 * Puts [list] under [key] as a parcelable array list; each element must be Parcelable.
 */
fun putParcelableListExtra(intent: Intent, key: String, list: List<*>) {
    intent.putParcelableArrayListExtra(key, ArrayList(list.map { it as Parcelable }))
}
