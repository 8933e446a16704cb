package com.brabelia.mobilesdk.surveyengine

/**
 * Bits of a declarator's specifiers. The low five bits name its type, one bit each: coded (1),
 * dichotomy (2), open (4), numeric (8), compound (16).
 */
object DeclaratorFlags {
    const val TYPE_MASK = 0x1F
}
