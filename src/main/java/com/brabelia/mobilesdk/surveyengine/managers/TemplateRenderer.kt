/*
 * Renders the template in source by splitting it on '^'. The segments alternate between literal
 * text and keys looked up in substitutions, starting with literal text.
 */
package com.brabelia.mobilesdk.surveyengine.managers

import com.brabelia.mobilesdk.surveyengine.EngineSession

internal class TemplateRenderer(engineContext: EngineSession) {
    var source = ""
    val substitutions = linkedMapOf<String, String>()

    fun render(): String {
        if (source.isEmpty()) return ""

        var parse = 0
        val segments = source.split('^')

        // A leading '^' shifts the literal/key alternation by one and skips the empty first segment.
        if (source[0] == '^') {
            parse = 1
        }

        var renderedResult = ""
        // For example, "Hi ^name^!" splits into ["Hi ", "name", "!"] and, with name mapped to Ann,
        // renders "Hi Ann!"; a key with no substitution renders as nothing.
        for (loop in parse - 1 until segments.size - 1) {
            val nextIndex = loop + 1
            val text = if (nextIndex < segments.size) segments[nextIndex] else ""

            if (parse % 2 == 0) {
                renderedResult += text
            } else {
                val substitutionValue = this.substitutions[text]

                if (substitutionValue != null) {
                    renderedResult += substitutionValue
                }
            }

            parse++
        }

        return renderedResult
    }
}
