/*
 * The checks run in a fixed order, and the first one that applies gives the answer. A null url is
 * never opened externally, and neither is a premium url that matches the permitted pattern. Next,
 * account activation urls and basket urls carrying both `hash` and `mw` parameters open
 * externally. Otherwise the url's path is compared against each stored external url. Parsing falls
 * back to a decoded form only when the authority contains an encoded slash.
 */
package app.urlfilter

import config.ConfigPersistentRepository
import app.config2.AccountSettings
import logging.Logger2
import app.network.uri.DefaultUrlMatcher
import externalurl.ExternalUrlRepository
import java.io.UnsupportedEncodingException
import java.net.URI
import java.net.URLDecoder
import java.util.Locale
import java.util.regex.Pattern
import kotlin.text.Charsets

/**
 * Decides whether a url should be opened externally, e.g. when its path matches one of the urls stored in the
 * [ExternalUrlRepository].
 */
class ExternalUrlChecker(
    private val repository: ExternalUrlRepository,
    private val configPersistentRepository: ConfigPersistentRepository,
    private val appConfig: AccountSettings
) {
    fun shouldOpenExternally(url: String?): Boolean {
        return when {
            url == null || (appConfig.isPremium && url.matchesPermittedPattern()) -> false
            !configPersistentRepository.shouldSkipActivationCheck() && url.isAccountActivationUrl() -> true
            url.matchesBasketUrl() -> true
            else -> repository.getExternalUrls().any(url)
        }
    }

    private fun URI?.hasEncodedSlash(): Boolean {
        // Lowercasing treats "%2F" and "%2f" alike; a null uri or authority gives false.
        return this?.let { it.rawAuthority?.lowercase(Locale.getDefault())?.contains("%2f") ?: false } == true
    }

    /**
     * Parses the url, url decoding it first when its authority contains an encoded slash.
     */
    private fun String.parseDecodedUri(): URI? {
        val uri = parseUri() ?: return null

        // Decoding is only needed when the authority holds an encoded slash
        if (uri.hasEncodedSlash()) {
            try {
                // The whole url is decoded, not just the authority, and then reparsed; a decoding
                // failure yields null.
                val parsedUrl = URLDecoder.decode(this, Charsets.UTF_8.name())
                return parsedUrl.parseUri()
            } catch (ex: UnsupportedEncodingException) {
                return null
            }
        }

        return uri
    }

    private fun String.parseUri(): URI? {
        return try {
            URI.create(this)
        } catch (e: IllegalArgumentException) {
            // `URI.create` throws `IllegalArgumentException` for malformed input, which is logged
            // here and turned into null.
            Logger2.error(e, "Unable to parse url: %s", this)
            null
        }
    }

    private fun String.pathMatches(other: String): Boolean {
        val uri = parseDecodedUri()

        val otherUri = other.parseUri()

        if (uri != null && otherUri != null) {
            // This is a prefix match on raw paths, and hosts are not compared. For example,
            // "/shop/item" matches a stored "/shop", while "/sho" does not match "/shop".
            return (uri.rawPath != null && uri.rawPath.startsWith(otherUri.rawPath)) ||
                (otherUri.rawPath == uri.rawPath)
        }

        return false
    }

    /**
     * Whether the url passed contains /customer/account-activation
     */
    private fun String?.isAccountActivationUrl(): Boolean {
        return this?.contains("/customer/account-activation") ?: false
    }

    /**
     * Whether url matches the permitted pattern
     */
    private fun String?.matchesPermittedPattern(): Boolean {
        return this?.let { DefaultUrlMatcher.getBasketPattern().matcher(it).find() } == true
    }

    private fun String.matchesBasketUrl(): Boolean {
        return externalUrlPattern.matcher(this).find()
    }

    private fun List<String>.any(url: String): Boolean {
        // Returns true as soon as one stored url's path matches; an empty list gives false.
        return firstOrNull { url.pathMatches(it) } != null
    }

    companion object {
        /**
         * Both lookaheads must find `hash=` and `mw=` at a word boundary after "basket?", in
         * either order.
         */
        private val externalUrlPattern = Pattern.compile(
            "basket\\?(?=.*\\bhash=)(?=.*\\bmw=).*"
        )
    }
}
