package com.velnerix.bbm.router.dialog

import android.os.Parcelable
import com.velnerix.bbm.app.domain.model.basket.AddToBasketSuccessfulModel
import kotlinx.parcelize.Parcelize

/**
 * The base type for all events that should show a dialog
 */
public sealed interface DialogEvent : Parcelable {
  @Parcelize
  public data class AddToBasketSuccessful(public val model: AddToBasketSuccessfulModel) : DialogEvent
}
