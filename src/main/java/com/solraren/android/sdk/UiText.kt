package com.solraren.android.sdk

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** A text the SDK's dialogs show: a string resource or a ready (e.g. styled) text. */
internal sealed class UiText {
    class UiTextResource(@StringRes val id: Int) : UiText()
    class UiTextSpannable(val text: CharSequence) : UiText()

    fun asCharSequence(context: Context): CharSequence = when (this) {
        is UiTextResource -> context.getString(id)
        is UiTextSpannable -> text
    }
}

/** An image the SDK's dialogs show. */
internal sealed class UiImage {
    class UiImageResource(@DrawableRes val id: Int) : UiImage()
}

/** What the status dialog shows: a title, an optional text and an optional image. */
internal class StatusDialogState(
    val title: UiText,
    val text: UiText?,
    val image: UiImage?,
)
