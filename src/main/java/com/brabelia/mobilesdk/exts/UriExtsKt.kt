/*
 * Returns the Uri's path, or an empty string when it is null.
 */
package com.brabelia.mobilesdk.exts

import android.net.Uri

fun Uri.pathOrEmpty(): String {
    return path.orEmpty()
}
