/*
 * Converts a captured view tree into protobuf messages for session replay. toRecordingProto walks
 * the children recursively and wraps each view's ViewLightProto, made by toViewProto, in a
 * RecordingProto marked as native-view format, so the output tree mirrors the input one node per
 * view. toViewProto copies each optional attribute only when it is present and picks exactly one
 * content kind: a bitmap when a hash exists, otherwise a placeholder, otherwise a background
 * color. Text, HTML and shadow sections are added only when their triggering value is set.
 */
package com.solraren.android.sdk

import com.solraren.android.common.sessionreplay.ViewLight
import com.solraren.android.common.utils.toColorHex

object ViewLightMapper {
    @JvmStatic
    fun toRecordingProto(viewLight: ViewLight): RecordingProto =
        RecordingProto.newBuilder()
            .setRecordingId(viewLight.getRecordingId())
            .setViewLight(toViewProto(viewLight))
            .setFormat(RecordingProto.Format.FORMAT_NATIVE_VIEW)
            .apply {
                // Recursion depth equals the depth of the view tree, and children keep their input
                // order.
                for (child in viewLight.getChildren()) {
                    addChildren(toRecordingProto(child))
                }
            }
            .build()

    @JvmStatic
    fun toViewProto(viewLight: ViewLight): ViewLightProto {
        val builder = ViewLightProto.newBuilder()

        // Converted with toInt, which truncates a fractional value, so 12.9 becomes 12.
        viewLight.getPosX()?.let { builder.setPosX(it.toInt()) }
        viewLight.getPosY()?.let { builder.setPosY(it.toInt()) }
        viewLight.getWidth()?.let { builder.setWidth(it.toInt()) }
        viewLight.getHeight()?.let { builder.setHeight(it.toInt()) }

        // With a hash present the bitmap bytes are optional; a hash without encoded bytes is sent
        // on its own.
        if (viewLight.getViewBitmapHash() != null) {
            builder.setBitmapHash(viewLight.getViewBitmapHash())
            viewLight.getEncodedBitmap()
                ?.let { ByteString.copyFrom(it, 0, it.size) }
                ?.let { builder.setBitmap(it) }
        } else if (viewLight.getPlaceHolder() != null) {
            viewLight.getPlaceHolder()?.toInt()?.let { placeHolderId ->
                // An unknown placeholder value is not accepted.
                when (placeHolderId) {
                    0 -> ViewLightProto.Placeholder.PLACEHOLDER_UNSPECIFIED
                    1 -> ViewLightProto.Placeholder.PLACEHOLDER_IMAGE
                    2 -> ViewLightProto.Placeholder.PLACEHOLDER_KEYBOARD
                    3 -> ViewLightProto.Placeholder.PLACEHOLDER_MAP
                    else -> null
                }!!.let { builder.setPlaceholder(it) }
            }
        } else {
            // Reached only for views with neither a bitmap hash nor a placeholder; the color is
            // sent as a hex string made by toColorHex.
            viewLight.getBackgroundColor()?.let { builder.setBackgroundColor(it.toInt().toColorHex()) }
        }

        viewLight.getViewAlpha()?.let { builder.setAlpha(it.toFloat()) }
        viewLight.isVisible()?.let { builder.setVisible(it) }
        viewLight.isClipChildren()?.let { builder.setClipChildren(it) }
        viewLight.isBlur()?.let { builder.setBlur(it) }
        viewLight.getCornerRadius()?.let { builder.setCornerRadius(it.toFloat()) }

        // The line count defaults to 0 when the HTML line value is null.
        if (viewLight.getHtmlContent() != null) {
            val htmlContentProto = HtmlContentProto.newBuilder()
                .setContent(viewLight.getHtmlContent().orEmpty())
                .setLines(viewLight.getHtmlLines() ?: 0)
                .build()
            builder.setHtmlContent(htmlContentProto)
        }

        // A shadow is sent only when opacity is nonzero; offsets and radius are copied unchanged.
        if (viewLight.getShadowOpacity() != 0f) {
            val shadowProto = ShadowProto.newBuilder()
                .setOpacity(viewLight.getShadowOpacity())
                .setOffsetX(viewLight.getShadowOffsetX())
                .setOffsetY(viewLight.getShadowOffsetY())
                .setRadius(viewLight.getShadowRadius())
                .build()
            builder.setShadow(shadowProto)
        }

        // Text info depends on the size alone: a missing alignment falls back to 0, which is
        // ALIGNMENT_UNSPECIFIED, missing strings become empty and missing lines become 0.
        if (viewLight.getTextInfosSize() != null) {
            val textInfoProto = TextInfoProto.newBuilder()
                .setSize(viewLight.getTextInfosSize()?.toFloat() ?: 0f)
                .setColor(viewLight.getTextInfosColor().orEmpty())
                .setAlignment(
                    // An unknown alignment value is not accepted.
                    when (viewLight.getTextInfosAlignment() ?: 0) {
                        0 -> TextInfoProto.Alignment.ALIGNMENT_UNSPECIFIED
                        1 -> TextInfoProto.Alignment.ALIGNMENT_LEFT
                        2 -> TextInfoProto.Alignment.ALIGNMENT_CENTER
                        3 -> TextInfoProto.Alignment.ALIGNMENT_RIGHT
                        4 -> TextInfoProto.Alignment.ALIGNMENT_JUSTIFIED
                        5 -> TextInfoProto.Alignment.ALIGNMENT_NATURAL
                        else -> null
                    }!!
                )
                .setFont(viewLight.getTextInfosFont().orEmpty())
                .setLines(viewLight.getTextInfosLines() ?: 0)
                .setText(viewLight.getTextInfosText().orEmpty())
                .setFamilyName(viewLight.getTextInfosFamilyName().orEmpty())
                .build()
            builder.setTextInfo(textInfoProto)
        }

        return builder.build()
    }
}
