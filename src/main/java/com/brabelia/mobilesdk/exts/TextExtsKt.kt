/*
 * Builds one language's text from its tokens, running script tokens through the expression manager
 * and appending plain tokens as they are.
 */
package com.brabelia.mobilesdk.exts

import com.brabelia.mobilesdk.core.exceptions.SdkException
import com.brabelia.mobilesdk.surveyengine.TextTokenType
import com.brabelia.mobilesdk.surveyengine.managers.ExpressionManager
import com.brabelia.mobilesdk.surveyengine.packages.question.TextItem

internal fun List<TextItem>.buildText(scriptManager: ExpressionManager, lang: Int): String {
    var text = ""
    // No item for lang yields an empty string; when several items match, only the first counts.
    if (this.any { it.lang == lang }) {
        val item = this.first { it.lang == lang }
        item.textTokens.forEach {
            text += if (it.type == TextTokenType.SCRIPT) {
                // Any parse or evaluation failure becomes an SdkException naming the token value.
                try {
                    val fragmentId = it.value.toInt()
                    scriptManager.runCodeResult(fragmentId)
                } catch (e: Exception) {
                    throw SdkException("Invalid fragment ID for text token: ${it.value}")
                }
            } else {
                it.value
            }
        }
    }
    return text
}
