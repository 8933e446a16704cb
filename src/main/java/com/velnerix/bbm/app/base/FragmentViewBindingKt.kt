package com.velnerix.bbm.app.base

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import b1.a_2

/**
 * Dialogs default to ROOT_VIEW and pass no cleanup callback.
 */
fun <VB : a_2> DialogFragment.dialogViewBinding(
    viewBindingFactory: (View) -> VB,
    mode: ViewType = ViewType.ROOT_VIEW
) = FragmentViewBindingDelegate(this, viewBindingFactory, mode)


/**
 * Defaults to VIEW_SWITCHER, so the fragment must be a StatefulFragment unless another mode is
 * passed.
 */
fun <VB : a_2> Fragment.viewBinding(
    viewBindingFactory: (View) -> VB,
    mode: ViewType = ViewType.VIEW_SWITCHER,
    removeViewObservers: (VB) -> Unit = NoOpViewBindingCallbackDefault,
) = FragmentViewBindingDelegate(this, viewBindingFactory, mode, removeViewObservers)

private object NoOpViewBindingCallbackDefault : (a_2) -> Unit {
    override fun invoke(viewBinding: a_2) {}
}
