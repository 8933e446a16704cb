/*
 * Turns span, ul, ol and li elements from an HTML parse into Android text spans on the Editable
 * being built. Each opening tag drops zero-length marker objects at the current end of the output.
 * The matching closing tag finds the last marker of a type, and applySpansTo replaces it with the
 * real span covering everything appended since. Inline style properties become underline, size and
 * color spans; ul, ol and li become newline-separated blocks with optional alignment, and li also
 * gets a ListItemMarginSpan. Opening and closing calls must pair up in document order, since
 * markers are matched by type only.
 */
package com.brabelia.mobilesdk.utils

import android.graphics.Color
import android.text.Editable
import android.text.Layout
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import org.xml.sax.Attributes
import java.util.regex.Pattern

class HtmlSpanTagHandler : HtmlParser.TagHandler {

    companion object {
        /**
         * Regexes are compiled on first use and kept in the companion, so every instance shares
         * them; each captures the value of one CSS property.
         */
        private var textDecorationPattern: Pattern? = null
        private var fontSizePattern: Pattern? = null
        private var colorPattern: Pattern? = null
        private var backgroundPattern: Pattern? = null
        private var textAlignPattern: Pattern? = null

        /**
         * Ends a block opened by openListBlock: pads the output with as many trailing newlines as
         * the last DefaultIntHolder's value, drops that marker, then aligns the text from the last
         * AlignmentMarker's start to the end.
         */
        private fun closeListBlock(output: Editable) {
            val listBlock = getLastSpan(output, DefaultIntHolder::class.java)
            if (listBlock != null) {
                ensureTrailingNewlines(output, (listBlock as DefaultIntHolder).value)
                output.removeSpan(listBlock)
            }
            // The last AlignmentMarker anywhere in the text is used, and applySpansTo removes it,
            // so each marker is consumed once.
            val alignBlock = getLastSpan(output, AlignmentMarker::class.java)
            if (alignBlock != null) {
                applySpansTo(output, alignBlock, AlignmentSpan.Standard((alignBlock as AlignmentMarker).alignment))
            }
        }

        /**
         * Starts a block on a fresh line: at least one trailing newline is ensured (empty output
         * gets none), then a DefaultIntHolder marker records the block start, and a text-align
         * value from the style attribute adds an AlignmentMarker at the same position.
         */
        private fun openListBlock(output: Editable, attrs: Attributes?) {
            ensureTrailingNewlines(output, 1)
            val location = output.length
            val listBlock = DefaultIntHolder()
            output.setSpan(listBlock, location, location, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            var style: String? = null
            if (attrs != null) {
                // Only the first attribute whose local name is style is read; without one no
                // alignment is set.
                for (i in 0 until attrs.length) {
                    if ("style" == attrs.getLocalName(i)) {
                        style = attrs.getValue(i)
                        break
                    }
                }
            }
            if (style != null) {
                if (textAlignPattern == null) {
                    // For "text-align: center; color: red" the greedy \S* first takes "center;"
                    // and backtracks to the word boundary, so group 1 is "center".
                    textAlignPattern = Pattern.compile("(?:\\s+|\\A)text-align\\s*:\\s*(\\S*)\\b")
                }
                val m = textAlignPattern!!.matcher(style)
                if (m.find()) {
                    val alignment = m.group(1)
                    // Case is ignored, and any value outside these five, such as justify, leaves
                    // the block without an alignment marker.
                    val alignmentMarker = when {
                        alignment.equals("start", ignoreCase = true) -> AlignmentMarker(Layout.Alignment.ALIGN_NORMAL)
                        alignment.equals("left", ignoreCase = true) -> AlignmentMarker(Layout.Alignment.ALIGN_NORMAL)
                        alignment.equals("center", ignoreCase = true) -> AlignmentMarker(Layout.Alignment.ALIGN_CENTER)
                        alignment.equals("end", ignoreCase = true) -> AlignmentMarker(Layout.Alignment.ALIGN_OPPOSITE)
                        alignment.equals("right", ignoreCase = true) -> AlignmentMarker(Layout.Alignment.ALIGN_OPPOSITE)
                        else -> null
                    }
                    if (alignmentMarker != null) {
                        output.setSpan(alignmentMarker, output.length, output.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }

        /**
         * Closes what openInlineStyles opened, pairing SyncBase with UnderlineSpan, IntValue with
         * AbsoluteSizeSpan in dp, IntHolder with BackgroundColorSpan and IntWrapper with
         * ForegroundColorSpan. Types with no marker are skipped, and a marker enclosing no text is
         * dropped without a span.
         */
        private fun closeInlineStyles(output: Editable) {
            val underline = getLastSpan(output, SyncBase::class.java)
            if (underline != null) {
                applySpansTo(output, underline, UnderlineSpan())
            }
            val fontSize = getLastSpan(output, IntValue::class.java) as IntValue?
            if (fontSize != null) {
                applySpansTo(output, fontSize, AbsoluteSizeSpan(fontSize.value, true))
            }
            val background = getLastSpan(output, IntHolder::class.java) as IntHolder?
            if (background != null) {
                applySpansTo(output, background, BackgroundColorSpan(background.value))
            }
            val foreground = getLastSpan(output, IntWrapper::class.java) as IntWrapper?
            if (foreground != null) {
                applySpansTo(output, foreground, ForegroundColorSpan(foreground.value))
            }
        }

        /**
         * Opens marker spans for the text-decoration, font-size, color and background
         * properties of the tag's inline style.
         */
        private fun openInlineStyles(output: Editable, attrs: Attributes?) {
            // Same lookup as openListBlock: the first style attribute wins, and a missing one
            // means no markers are set.
            var style: String? = null
            if (attrs != null) {
                for (i in (0 until  attrs.length)) {
                    if ("style" == attrs.getLocalName(i)) {
                        style = attrs.getValue(i)
                        break
                    }
                }
            }
            if (style != null) {
                // Each property pattern needs the name at the style's start or after whitespace,
                // so color does not match inside background-color, and a property written right
                // after a semicolon with no space is not found.
                if (textDecorationPattern == null) {
                    textDecorationPattern = Pattern.compile("(?:\\s+|\\A)text-decoration\\s*:\\s*(\\S*)\\b")
                }
                var m = textDecorationPattern!!.matcher(style)
                // Only the value underline creates a marker; other decorations are ignored.
                if (m.find() && m.group(1).equals("underline", ignoreCase = true)) {
                    val location = output.length
                    output.setSpan(SyncBase(), location, location, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }

                if (fontSizePattern == null) {
                    fontSizePattern = Pattern.compile("(?:\\s+|\\A)font-size\\s*:\\s*(\\S*)\\b")
                }
                m = fontSizePattern!!.matcher(style)
                if (m.find()) {
                    val fontSize = m.group(1)
                    // Only whole numbers with or without px are kept: "14px" gives 14, while
                    // "1.5em" or "12pt" fail toIntOrNull and set no marker.
                    val fontSizeInt = fontSize.orEmpty().replace("px", "").toIntOrNull()
                    if (fontSizeInt != null) {
                        val location = output.length
                        output.setSpan(IntValue(fontSizeInt), location, location, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
                if (colorPattern == null) {
                    colorPattern = Pattern.compile("(?:\\s+|\\A)color\\s*:\\s*(\\S*)\\b")
                }
                m = colorPattern!!.matcher(style)
                if (m.find()) {
                    // Color.parseColor accepts forms such as #RRGGBB and named colors; an
                    // IllegalArgumentException is mapped to -1, which skips the marker.
                    val color = try { Color.parseColor(m.group(1)) } catch (e: IllegalArgumentException) { -1 }
                    if (color != -1) {
                        val location = output.length
                        // ORing with -0x1000000 sets the alpha byte to 0xFF, so the stored color
                        // is fully opaque even for an #AARRGGBB value with lower alpha.
                        output.setSpan(IntWrapper(color or -0x1000000), location, location, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
                if (backgroundPattern == null) {
                    // Matches both background and background-color; the same opaque conversion
                    // follows.
                    backgroundPattern = Pattern.compile("(?:\\s+|\\A)background(?:-color)?\\s*:\\s*(\\S*)\\b")
                }
                m = backgroundPattern!!.matcher(style)
                if (m.find()) {
                    val color = try { Color.parseColor(m.group(1)) } catch (e: IllegalArgumentException) { -1 }
                    if (color != -1) {
                        val location = output.length
                        output.setSpan(IntHolder(color or -0x1000000), location, location, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }
    }

    /**
     * List state is one flag and one counter per instance, not a stack: a nested list overwrites
     * them, ul leaves itemCounter unchanged, and ol restarts it at 0.
     */
    private var ordered = false
    private var itemCounter = 0

    override fun handleTag(opening: Boolean, tag: String, output: Editable?, attributes: Attributes?): Boolean {
        when {
            // span is styled here but falls through to return false, so XmlTagInterceptor also
            // passes it to its delegate; ul, ol and li return true and are hidden from the
            // delegate.
            tag.equals("span", ignoreCase = true) -> {
                if (opening) {
                    openInlineStyles(output!!, attributes)
                } else {
                    closeInlineStyles(output!!)
                }
            }

            tag.equals("ul", ignoreCase = true) -> {
                if (opening) {
                    ordered = false
                    openListBlock(output!!, attributes)
                } else {
                    closeListBlock(output!!)
                }
                return true
            }
            tag.equals("ol", ignoreCase = true) -> {
                if (opening) {
                    ordered = true
                    itemCounter = 0
                    openListBlock(output!!, attributes)
                } else {
                    closeListBlock(output!!)
                }
                return true
            }

            tag.equals("li", ignoreCase = true) -> {
                if (opening) {
                    // The counter is raised before use, so the first item of an ol is numbered 1.
                    itemCounter++
                    val bulletPoint = ordered
                    val number = itemCounter
                    // The item opens a block and its inline styles at the same position, so each
                    // closes over exactly the item's text.
                    openListBlock(output!!, attributes)
                    openInlineStyles(output, attributes)

                    // bulletPoint holds ordered, so true stores the item number in an IntBox
                    // marker and false stores a Placeholder marker.
                    if (bulletPoint) {
                        val location = output.length
                        output.setSpan(IntBox(number), location, location, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    } else {
                        val location = output.length
                        output.setSpan(Placeholder(), location, location, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                } else {
                    // Reads ordered at close time; inline spans close first, then the block's
                    // newlines and alignment, and the margin span is set last so it also covers
                    // the padded newlines.
                    val bulletPoint = ordered
                    closeInlineStyles(output!!)
                    closeListBlock(output)

                    if (bulletPoint) {
                        val numberBox = getLastSpan(output, IntBox::class.java) as IntBox?
                        if (numberBox != null) {
                            // The third item of an ol carries IntBox(3), giving a
                            // ListItemMarginSpan that draws "3.".
                            val marginSpan = ListItemMarginSpan(numberBox.value)
                            val marginSpanMarker = getLastSpan(output, IntBox::class.java)
                            if (marginSpanMarker != null) {
                                applySpansTo(output, marginSpanMarker, marginSpan)
                            }
                        }
                    } else {
                        // Number 0 makes ListItemMarginSpan draw its fixed label instead of a
                        // number.
                        val marginSpan = ListItemMarginSpan(0)
                        val marginMarker = getLastSpan(output, Placeholder::class.java)
                        if (marginMarker != null) {
                            applySpansTo(output, marginMarker, marginSpan)
                        }
                    }
                }

                return true
            }
        }

        // Any other tag is left to the delegate.
        return false
    }
}
