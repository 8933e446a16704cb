/*
 * Parcelable maintenance or force-update notice; every field has a default, so a no-argument
 * instance is an empty, non-maintenance message.
 */
package com.velnerix.bbm.app.domain.model.maintenance

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * isButtonHidden is nullable, so an unset value stays distinct from false.
 */
@Parcelize
data class MaintenanceMessage(
    val isMaintenance: Boolean = false,
    val isForceUpdate: Boolean = false,
    val messageTitle: String? = null,
    val messageBody: String? = null,
    val buttonText: String? = null,
    val buttonUrl: String? = null,
    val isButtonHidden: Boolean? = null,
) : Parcelable
