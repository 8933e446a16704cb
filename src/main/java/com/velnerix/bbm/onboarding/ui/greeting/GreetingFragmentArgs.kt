/*
 * Reads the greeting screen's two integer arguments from a navigation Bundle into a data class,
 * using -1 for any key the Bundle lacks.
 */
package com.velnerix.bbm.onboarding.ui.greeting

import android.os.Bundle
import androidx.navigation.NavArgs

data class GreetingFragmentArgs(
  val videoId: Int = -1,
  val iconId: Int = -1
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GreetingFragmentArgs {
      // Set before any read so that unparcelling the Bundle uses this class's loader.
      bundle.classLoader = GreetingFragmentArgs::class.java.classLoader
      val __videoId : Int
      // containsKey separates a missing key from a stored 0, since getInt alone returns 0 for
      // both.
      if (bundle.containsKey("videoId")) {
        __videoId = bundle.getInt("videoId")
      } else {
        __videoId = -1
      }
      val __iconId : Int
      if (bundle.containsKey("iconId")) {
        __iconId = bundle.getInt("iconId")
      } else {
        __iconId = -1
      }
      return GreetingFragmentArgs(__videoId, __iconId)
    }
  }
}
