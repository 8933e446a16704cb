/*
 * A sealed set of legal documents shown by title; every kind except Acknowledgements also carries
 * the web content path to load.
 */
package legal

import app.webview.content.WebContentPath

sealed class LegalDocument(val documentTitle: String) {
    data class Acknowledgements(private val title: String) : LegalDocument(title)
    data class TermsAndConditions(private val title: String, val path: WebContentPath) : LegalDocument(title)
    data class PrivacyPolicy(private val title: String, val path: WebContentPath) : LegalDocument(title)
    data class CookiePolicy(private val title: String, val path: WebContentPath) : LegalDocument(title)
}
