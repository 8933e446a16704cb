/*
 * Marker span holding an alignment that closeListBlock in HtmlSpanTagHandler turns into
 * AlignmentSpan.Standard.
 */
package com.brabelia.mobilesdk.utils

import android.text.Layout

internal class AlignmentMarker(val alignment: Layout.Alignment)
