/*
 * Builds the navigation directions that leave the analytics screen. One route carries a Uri under
 * the "intentData" argument key; the other is a bare action with no arguments. The private
 * constructor leaves the companion's two factories as the only way to get directions.
 */
package com.velnerix.bbm.onboarding.ui.analytics

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velnerix.bbm.onboarding.R
import java.io.Serializable

class AnalyticsDirections private constructor() {
  private data class AnalyticsToBrowseActivity(
    private val intentData: Uri
  ) : NavDirections {
    override val actionId: Int = R.id.analyticsToBrowseActivity

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // On Android, Uri implements Parcelable, so the first branch is the one taken at runtime.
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

  companion object Actions {
    fun actionToBrowse(intentData: Uri): NavDirections = AnalyticsToBrowseActivity(intentData)

    fun actionToDefault(): NavDirections = ActionOnlyNavDirections(R.id.analyticsToDefault)
  }
}
