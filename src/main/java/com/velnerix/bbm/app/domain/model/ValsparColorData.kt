/*
 * Exposes colour code, name and hex; isBaseProduct is true when any is null.
 */
package com.velnerix.bbm.app.domain.model

import com.velnerix.bbm.extension.isNull

interface ValsparColorData {
    val colorCode: String?
    val colorName: String?
    val hexCode: String?

    val isBaseProduct: Boolean get() = colorCode.isNull() || colorName.isNull() || hexCode.isNull()
}
