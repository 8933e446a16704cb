package bbm.scanandgo.barcodescanner.view

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

// Keeps the sheet expanded as soon as the user starts dragging it.
class BottomSheetStateListener(private val behavior: BottomSheetBehavior<*>) :
  BottomSheetBehavior.BottomSheetCallback() {

  override fun onStateChanged(bottomSheet: View, newState: Int) {
    // Only the dragging state is acted on; settling and other states are left alone.
    if (BottomSheetBehavior.STATE_DRAGGING == newState) {
      behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
  }

  /**
   * Slide offsets are not needed.
   */
  override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}
