/*
 * A function from a view group to a screen name: the resolver builds a fragment path from its app
 * URI, the fixed activity and fragment, and the given group.
 */
package com.solraren.android.sdk

import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.Fragment

internal class ScreenNameFunction(
    private val activity: Activity,
    private val fragment: Fragment,
    private val screenNameResolver: PathGenerator,
) : (ViewGroup) -> String {
    override fun invoke(gestureVector: ViewGroup): String {
        return screenNameResolver.buildFragmentPath(
            screenNameResolver.getAppUri(),
            activity,
            fragment,
            gestureVector,
        )
    }
}
