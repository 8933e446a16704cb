package com.velnerix.bbm.app.mapper

import java.net.URI
import java.net.URLEncoder

class UrlBuilder {

    /**
     * Appends the keyword as a "q" parameter after the template's existing query. The
     * multi-argument URI constructor quotes illegal characters such as spaces in the
     * template's parts; the keyword itself is form-encoded.
     */
    fun createSearchUri(template: String, keyword: String) =
        template.run {
            val uri = URI.create(this)
            val base = uri.buildUri(
                query = uri.query + "&q=",
                fragment = null
            )
            URI(base.toString() + URLEncoder.encode(keyword, "UTF-8") +
                (uri.rawFragment?.let { "#$it" } ?: ""))
        }

    /**
     * Each part defaults to this URI's own, so callers pass only what changes.
     */
    fun URI.buildUri(
        scheme: String? = this.scheme,
        userInfo: String? = this.userInfo,
        host: String? = this.host,
        port: Int = this.port,
        path: String? = this.path,
        query: String? = this.query,
        fragment: String? = this.fragment
    ) = URI(scheme, userInfo, host, port, path, query, fragment)

    private companion object
}
