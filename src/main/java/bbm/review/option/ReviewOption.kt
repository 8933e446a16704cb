/*
 * A review choice: its display string resource and its API value.
 */
package bbm.review.option

import androidx.annotation.StringRes

interface ReviewOption {
    @get:StringRes
    val displayTextId: Int
    val apiValue: String
}
