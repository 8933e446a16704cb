package com.brabelia.mobilesdk.exts

/**
 * Extension form of [DisplayUtils.dpToPx].
 */
internal fun Float.dpToPx(): Float = DisplayUtils.dpToPx(this)
