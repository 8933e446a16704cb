/*
 * A layout that inflates a motion overlay holding a fragment container, and uses it to show
 * BaseBottomSheetDialogFragment instances with a slide-out on dismissal. show makes the overlay
 * visible and swaps the dialog into the container. It also registers a dismiss callback that plays
 * the slide transition to its end. When the slide finishes, the overlay is hidden, the busy flag
 * is cleared and the fragment is removed. The transitioning flag stays true from show until that
 * removal, so overlapping show calls are ignored.
 */
package com.velnerix.bbm.app.view.basketfulfilment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import binding.MotionBinding
import com.velnerix.bbm.extension.setVisibleIf
import resources.R

class ModalBottomSheetDialogView @JvmOverloads constructor(
    context: Context,
    params: AttributeSet
) : ConstraintLayout(context, params) {

    private val binding: MotionBinding

    /**
     * Set in show and cleared only in removeDialogAfterTransition, so one dialog cycle must finish
     * before another can start.
     */
    private var transitioning = false

    init {
        val layoutInflater = LayoutInflater.from(context)
        // The binding is attached to this layout, which makes the motion overlay a child of this
        // view.
        binding = MotionBinding.inflate(layoutInflater, this, true)
    }

    private fun showWithTransition(
        dialog: BaseBottomSheetDialogFragment,
        fragmentManager: FragmentManager
    ) {
        val motionView = binding.motionView
        motionView.setTransition(R.id.slide_from_bottom)
        // The removal runs from the transition's completion callback, so the fragment stays in
        // place until the slide has played out.
        motionView.transitionToEnd {
            removeDialogAfterTransition(motionView, this, fragmentManager, dialog)
        }
    }

    private fun removeDialogAfterTransition(
        motionLayout: MotionLayout,
        view: ModalBottomSheetDialogView,
        fragmentManager: FragmentManager,
        dialog: BaseBottomSheetDialogFragment
    ) {
        // The order is to hide the overlay, release the busy flag, then remove the fragment from
        // the container.
        motionLayout.setVisibleIf(false)
        view.transitioning = false
        fragmentManager.beginTransaction()
            .remove(dialog)
            .commit()
    }

    private fun resetTransition(motionLayout: MotionLayout) {
        motionLayout.setTransition(R.id.instant_disappear)
        motionLayout.transitionToStart()
    }

    fun show(
        dialog: BaseBottomSheetDialogFragment,
        fragmentManager: FragmentManager
    ) {
        val motionView = binding.motionView
        // The check comes before any state change, so a rejected call neither shows the overlay
        // nor touches fragments.
        if (transitioning) return
        transitioning = true
        motionView.setVisibleIf(true)
        fragmentManager.beginTransaction()
            .runOnCommit { resetTransition(motionView) }
            .replace(R.id.dialog_fragment_container, dialog)
            .commit()
        // This replaces any earlier callback on the same dialog; it fires when the dialog calls
        // dismissWithCallback.
        dialog.setDismissCallback { showWithTransition(dialog, fragmentManager) }
    }
}
