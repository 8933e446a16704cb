package res

import bbm.browse.R

/**
 * Integer resources the product page's rating bars read.
 */
object IntegerResources {
    val animation_duration_short = R.integer.animation_duration_short
}
