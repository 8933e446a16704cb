package externalurl

/**
 * The url paths (from the app config's "external-urls") that open outside the app.
 */
interface ExternalUrlRepository {

    fun getExternalUrls(): List<String>

    /** Replaces the stored urls with [urls]. */
    fun updateUrls(urls: List<String>)

    fun clearUrls()
}
