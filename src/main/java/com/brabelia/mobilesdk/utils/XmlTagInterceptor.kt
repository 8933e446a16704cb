/*
 * Hooks into Html.fromHtml parsing: the first call to Html.TagHandler.handleTag swaps the
 * XMLReader's content handler for this object, which from then on sees every SAX event. Element
 * events go to HtmlSpanTagHandler first; elements it claims are hidden from the original handler,
 * while all other events pass through unchanged. openedTags is a stack of claimed flags, so each
 * end element is routed the same way as its start.
 */
package com.brabelia.mobilesdk.utils

import android.text.Editable
import android.text.Html
import org.xml.sax.Attributes
import org.xml.sax.ContentHandler
import org.xml.sax.Locator
import org.xml.sax.XMLReader
import java.util.ArrayDeque

class XmlTagInterceptor(
    handler: HtmlSpanTagHandler
) : Html.TagHandler, ContentHandler {

    private val tagHandler: HtmlParser.TagHandler = handler
    private var output: Editable? = null
    private var delegate: ContentHandler? = null
    private val openedTags = ArrayDeque<Boolean>()

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        // Runs once; later calls for unknown tags coming from the original handler are ignored
        // because delegate is already set.
        if (delegate == null) {
            this.output = output
            delegate = xmlReader.contentHandler
            xmlReader.contentHandler = this
            // The tag that triggered the takeover was already started by the delegate, so false is
            // pushed to send its end to the delegate too.
            openedTags.addLast(false)
        }
    }

    override fun characters(ch: CharArray, start: Int, length: Int) {
        delegate!!.characters(ch, start, length)
    }

    override fun endDocument() {
        delegate!!.endDocument()
    }

    override fun endElement(uri: String, localName: String, qName: String) {
        // Pops the flag pushed by the matching startElement, so the delegate sees an end only if
        // it saw the start.
        val handled = openedTags.removeLast()
        if (!handled) {
            delegate!!.endElement(uri, localName, qName)
        }
        // Call the tag handler event always.
        tagHandler.handleTag(
            false,
            localName,
            output,
            null
        )
    }

    override fun startElement(uri: String, localName: String, qName: String, attributes: Attributes) {
        val handled = tagHandler.handleTag(
            true,
            localName,
            output,
            attributes
        )
        openedTags.addLast(handled)
        if (!handled) {
            delegate!!.startElement(uri, localName, qName, attributes)
        }
    }

    override fun endPrefixMapping(prefix: String) {
        delegate!!.endPrefixMapping(prefix)
    }

    override fun ignorableWhitespace(ch: CharArray, start: Int, length: Int) {
        delegate!!.ignorableWhitespace(ch, start, length)
    }

    override fun processingInstruction(target: String, data: String) {
        delegate!!.processingInstruction(target, data)
    }

    override fun setDocumentLocator(locator: Locator) {
        delegate!!.setDocumentLocator(locator)
    }

    override fun skippedEntity(name: String) {
        delegate!!.skippedEntity(name)
    }

    override fun startDocument() {
        delegate!!.startDocument()
    }

    override fun startPrefixMapping(prefix: String, uri: String) {
        delegate!!.startPrefixMapping(prefix, uri)
    }
}
