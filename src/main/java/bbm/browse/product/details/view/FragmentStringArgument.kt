/*
 * On each call, reads the fragment argument under key and returns it only if it is a String;
 * otherwise it returns default.
 */
package bbm.browse.product.details.view

import androidx.fragment.app.Fragment

class FragmentStringArgument(private val extra: Fragment, private val key: String, private val default: Any?) :
		() -> Any? {
	override fun invoke(): Any? {
		// Arguments are read when invoked, not when this is constructed, and null arguments fall
		// through to default.
		val value = extra.arguments?.get(key)
		return if (value is String) value else default
	}
}
