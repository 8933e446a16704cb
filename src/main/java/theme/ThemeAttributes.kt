package theme

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.AttrRes

/**
 * Returns the resolved resource id, or null when the theme does not define the attribute.
 */
/**
 * The resource id the context's theme gives the attribute, or 0 when the theme does not define it.
 */
fun Context.resolveThemeResourceId(@AttrRes id: Int): Int = theme.resolveThemeAttributeId(id) ?: 0

/**
 * The value the context's theme gives the attribute (e.g. a colour), or 0 when the theme does not
 * define it.
 */
fun Context.resolveThemeData(@AttrRes id: Int): Int {
  val resolvedAttribute = TypedValue()
  return if (theme.resolveAttribute(id, resolvedAttribute, true)) resolvedAttribute.data else 0
}

fun Resources.Theme.resolveThemeAttributeId(@AttrRes id: Int): Int? {
  val resolvedAttribute = TypedValue()
  return if (resolveAttribute(id, resolvedAttribute, true)) resolvedAttribute.resourceId else null
}
