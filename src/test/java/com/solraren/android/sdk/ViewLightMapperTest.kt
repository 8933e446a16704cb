/*
 * Checks how the replay mapper turns a tree of ViewLight objects into recording protos, reading
 * the result back from its bytes. One parent holds two children, whose order and ids are kept. A
 * set placeholder replaces the background colour, a shadow with zero opacity is left out, and text
 * info is carried over. A placeholder value the mapper does not know makes it throw.
 */
package com.solraren.android.sdk

import com.solraren.android.common.sessionreplay.ViewLight
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The replay's view protos as the mapper fills them, read back from their bytes. */
class ViewLightMapperTest {

    /**
     * Gives every test view the same position, size and visibility, so only the fields each test
     * sets differ.
     */
    private fun light(id: Int) = ViewLight.obtain().apply {
        recordingId = id; posX = 10; posY = 20; width = 300; height = 40; isVisible = true
    }

    @Test
    fun oneLookSourceIsWrittenAndTheTreeIsNested() {
        // The ARGB int comes back as the "#FFFF0000" hex string asserted below.
        val root = light(1).apply { backgroundColor = 0xFFFF0000.toInt() }
        val image = light(2).apply { placeHolder = 1; backgroundColor = 0xFF00FF00.toInt() }
        val text = light(3).apply {
            // Opacity 0 drops the whole shadow, although the radius is set.
            shadowOpacity = 0f; shadowRadius = 4f
            textInfosSize = 14f; textInfosAlignment = 2; textInfosText = "Basket"
        }
        root.children += listOf(image, text)

        // Writing to bytes and parsing again checks the proto as it would be sent.
        val proto = RecordingProto.parseFrom(ViewLightMapper.toRecordingProto(root).toByteArray())

        assertEquals(1, proto.recordingId)
        assertEquals(300, proto.viewLight.width)
        assertTrue(proto.viewLight.visible)
        assertEquals("#FFFF0000", proto.viewLight.backgroundColor)
        assertEquals(listOf(2, 3), proto.childrenList.map { it.recordingId })
        // a placeholder wins over the background colour
        val imageView = proto.childrenList[0].viewLight
        assertEquals(ViewLightProto.Placeholder.PLACEHOLDER_IMAGE, imageView.placeholder)
        // The empty string is the proto default, showing the colour was never set.
        assertEquals("", imageView.backgroundColor)
        // a shadow without opacity is not sent; the text info is
        val textView = proto.childrenList[1].viewLight
        assertFalse(textView.hasShadow())
        assertEquals("Basket", textView.textInfo.text)
        // The alignment value 2 set on the text view arrives as ALIGNMENT_CENTER.
        assertEquals(TextInfoProto.Alignment.ALIGNMENT_CENTER, textView.textInfo.alignment)
    }

    @Test(expected = NullPointerException::class)
    fun anUnknownPlaceholderIsRefused() {
        // 7 has no placeholder mapping, and the mapper fails with a NullPointerException instead
        // of writing a default.
        ViewLightMapper.toViewProto(light(4).apply { placeHolder = 7 })
    }
}
