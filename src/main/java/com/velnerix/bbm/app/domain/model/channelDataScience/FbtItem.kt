/*
 * Contract for Fbt rows: a string id plus one of five view types naming the row's kind.
 */
package com.velnerix.bbm.app.domain.model.channelDataScience

interface FbtItem {

    val itemId: String
    val itemViewType: FbtItemViewType

    enum class FbtItemViewType {
        IMAGE_CONTAINER,
        PRODUCT_INFO,
        CAFR_PRODUCT_INFO,
        CAPL_PRODUCT_INFO,
        ADD_TO_BASKET,
    }
}
