/*
 * Turns a channel content response into a Content model, decoding its Base64 HTML with the
 * injected decoder and mapping its categories.
 */
package com.velnerix.bbm.app.mapper

import com.velnerix.bbm.app.domain.model.categories.Category
import com.velnerix.bbm.app.domain.model.content.Content
import com.velnerix.bbm.app.net.model.content.ChannelContentResponse
import com.velnerix.bbm.app.utils.Base64Decoder

class ContentMapper(private val decoder: Base64Decoder) {

    /**
     * Only the first data entry is read, and first() throws on an empty data list.
     */
    fun toContent(contentResponse: ChannelContentResponse) = with(contentResponse.data.first()) {
        // The HTML is decoded only when present, and missing categories become an empty list. Each
        // category gets an empty subcategory list, and the page name, id and title are all null
        // when the page is absent.
        Content(
            fullHtml = attributes.fullHtml?.let { decoder.decodeBase64(it) },
            categories = attributes.categories?.asSequence()
                ?.map { category ->
                    Category(
                        type = category.type,
                        id = category.id,
                        displayName = category.displayName,
                        htmlContentPath = category.htmlContentPath,
                        subcategoryIds = emptyList(),
                        isProductListerCategory = category.productListerCategory,
                        categoryRef = category.categoryRef
                    )
                }
                ?.toList() ?: emptyList(),
            pageName = attributes.page?.name,
            pageId = attributes.page?.id,
            title = attributes.page?.title,
            basicPageId = attributes.basicPageId
        )
    }
}
