/*
 * Declares a type-ahead use case that loads a template and suggests keywords, reporting template,
 * suggestions, error or empty through a callback.
 */
package com.velnerix.bbm.detail.data

import com.velnerix.bbm.app.domain.core.UseCaseAction

interface TypeAheadContract : UseCaseAction {

    fun loadTemplates(callback: TypeAheadCallback)

    fun suggest(keyword : String, callback: TypeAheadCallback)

    interface TypeAheadCallback {

        fun showTemplate(template: String)

        fun showSuggestions(suggestions: List<String>)

        fun showError()

        fun showEmpty()
    }
}
