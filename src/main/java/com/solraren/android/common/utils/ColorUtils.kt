package com.solraren.android.common.utils

/** The colour as "#AARRGGBB" hex, e.g. opaque red 0xFFFF0000 gives "#FFFF0000". */
fun Int.toColorHex(): String = String.format("#%08X", this)
