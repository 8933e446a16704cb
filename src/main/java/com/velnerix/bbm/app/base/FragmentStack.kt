/*
 * Contract for pushing fragments, handling back presses, and saving or restoring stack state in a
 * Bundle.
 */
package com.velnerix.bbm.app.base

import android.os.Bundle

interface FragmentStack {

    fun saveState(outState: Bundle)

    fun restoreState(bundle: Bundle?, containerId: Int)

    fun pushFragment(newFragment: BaseFragment, addToBackstack: Boolean)

    fun handleBackPress(): Boolean
}
