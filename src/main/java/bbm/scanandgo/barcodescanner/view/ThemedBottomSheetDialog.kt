/*
 * Bottom sheet dialog whose back press always dismisses it, even when it is not cancelable.
 */
package bbm.scanandgo.barcodescanner.view

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ThemedBottomSheetDialog(context: Context, theme: Int) :
  BottomSheetDialog(context, theme) {

  override fun onBackPressed() {
    dismiss()
  }
}
