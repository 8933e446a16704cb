package com.velnerix.bbm.app.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * This class is a model for the fragment stack. It holds 3 main values:
 *
 * - The class name of the Fragment
 * - The tag of the Fragment
 * - A value to determine if the fragment should be added as backstack
 */
@Parcelize
data class FragmentStackObject(
    val className: String,
    val instanceTag: String,
    val addToBackstack: Boolean
) : Parcelable {
    /**
     * Returns the same value as the addToBackstack property; no JVM name clash, since that getter
     * is getAddToBackstack.
     */
    fun addToBackstack(): Boolean {
        return addToBackstack
    }
}
