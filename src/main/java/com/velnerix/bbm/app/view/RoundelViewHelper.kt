/*
 * Binds a nullable roundel, hiding the view when there is none.
 */
package com.velnerix.bbm.app.view

import com.velnerix.bbm.app.domain.model.Roundel
import com.velnerix.bbm.extension.setVisibleIf

fun RoundelView.bindRoundel(roundel: Roundel?) {
    if (roundel != null) {
        setRoundelData(roundel)
    } else {
        setVisibleIf(false)
    }
}
