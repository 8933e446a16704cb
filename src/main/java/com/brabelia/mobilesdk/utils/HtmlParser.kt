/*
 * Per-element callback contract; returning true makes XmlTagInterceptor withhold that element's
 * start and end from its delegate.
 */
package com.brabelia.mobilesdk.utils

import android.text.Editable
import org.xml.sax.Attributes

interface HtmlParser {

    interface TagHandler {
        fun handleTag(opening: Boolean, tag: String, output: Editable?, attributes: Attributes?): Boolean
    }
}
