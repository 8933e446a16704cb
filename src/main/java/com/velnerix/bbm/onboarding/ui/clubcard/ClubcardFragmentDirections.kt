/*
 * Builds the navigation action that carries a Uri to the browse destination. The companion factory
 * wraps the Uri in a private NavDirections, and that object's arguments getter packs the Uri into
 * a new Bundle under the key "intentData" on every read.
 */
package com.velnerix.bbm.onboarding.ui.clubcard

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import resources.NavigationIds as Ids

class ClubcardFragmentDirections private constructor() {
  private data class ToBrowseActivity(
    private val intentData: Uri
  ) : NavDirections {
    override val actionId: Int = Ids.toBrowseActivity

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Uri implements Parcelable, so this first branch is the one taken, and the Serializable
        // and exception branches are not reached.
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
          result.putParcelable("intentData", this.intentData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
          result.putSerializable("intentData", this.intentData as Serializable)
        } else {
          throw UnsupportedOperationException(Uri::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun toBrowseActivity(intentData: Uri): NavDirections = ToBrowseActivity(intentData)
  }
}
