package theme

import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.AttrRes

/**
 * Returns the resolved resource id, or null when the theme does not define the attribute.
 */
fun Resources.Theme.resolveThemeAttributeId(@AttrRes id: Int): Int? {
  val resolvedAttribute = TypedValue()
  return if (resolveAttribute(id, resolvedAttribute, true)) resolvedAttribute.resourceId else null
}
