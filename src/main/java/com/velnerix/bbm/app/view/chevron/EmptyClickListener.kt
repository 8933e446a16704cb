package com.velnerix.bbm.app.view.chevron

import android.view.View

// This class is added for the empty click listener which will be set for chevron view
internal object EmptyClickListener : View.OnClickListener {
  /**
   * Does nothing, but setting it still makes the view clickable.
   */
  override fun onClick(v: View) {
  }
}
