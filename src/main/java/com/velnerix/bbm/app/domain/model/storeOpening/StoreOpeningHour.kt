/*
 * Common shape implemented by regular and seasonal opening hours, with every member nullable.
 */
package com.velnerix.bbm.app.domain.model.storeOpening

import com.velnerix.bbm.app.domain.model.StoreBreak

interface StoreOpeningHour {

    val opens: String?

    val closes: String?

    val storeBreaks: List<StoreBreak>?

}
