/*
 * Event that turns an array of URLs into a view-update message, compared by array contents.
 */
package com.solraren.android.sdk

import java.util.Arrays

internal class UrlListRequest(
    private val urls: Array<String>
) : PendingEvent() {

    /**
     * Copies each URL in array order into one list message, then sets it as the message's URL
     * list.
     */
    override fun build(): ViewUpdateMessage {
        val builder: ViewUpdateMessage.Builder = ViewUpdateMessage.newBuilder()
        val urlList: UrlListMessage.Builder = UrlListMessage.newBuilder()
        val iterator = urls.iterator()
        while (iterator.hasNext()) {
            val url: String = iterator.next()
            urlList.addUrls(url)
        }
        builder.setUrlList(urlList.build())
        return builder.build()
    }

    override fun equals(other: Any?): Boolean {
        if (other !is UrlListRequest) {
            return false
        }
        return Arrays.equals(urls, other.urls);
    }

    override fun hashCode(): Int {
        // Content-based hash, so requests with equal arrays hash alike, matching equals.
        return 31 + Arrays.hashCode(urls) /* some nonzero (31) value */
    }

}
