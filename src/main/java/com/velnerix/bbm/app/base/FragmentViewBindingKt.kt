/*
 * Extension factories that build a FragmentViewBindingDelegate for the receiver. dialogViewBinding
 * defaults to binding the root view. viewBinding defaults to VIEW_SWITCHER, which needs a
 * StatefulFragment, and also accepts a cleanup callback that runs when the view is destroyed.
 */
package com.velnerix.bbm.app.base

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

fun <VB : ViewBinding> DialogFragment.dialogViewBinding(
    viewBindingFactory: (View) -> VB,
    mode: ViewType = ViewType.ROOT_VIEW
) = FragmentViewBindingDelegate(this, viewBindingFactory, mode)


fun <VB : ViewBinding> Fragment.viewBinding(
    viewBindingFactory: (View) -> VB,
    mode: ViewType = ViewType.VIEW_SWITCHER,
    removeViewObservers: (VB) -> Unit = NoOpViewBindingCallbackDefault,
) = FragmentViewBindingDelegate(this, viewBindingFactory, mode, removeViewObservers)

private object NoOpViewBindingCallbackDefault : (ViewBinding) -> Unit {
    override fun invoke(viewBinding: ViewBinding) {}
}
