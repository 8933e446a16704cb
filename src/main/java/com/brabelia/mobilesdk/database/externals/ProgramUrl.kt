package com.brabelia.mobilesdk.database.externals

/**
 * The per-program URLs the server hands out with a trigger program: where its scenario counters
 * are read and where contact-frequency (CFR) checks go.
 */
data class ProgramUrl(
    val counterUrl: String,
    val cfrUrl: String
)
