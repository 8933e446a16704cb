package privacypolicydomain

/**
 * Loads the privacy policy as HTML text; throws when it cannot be loaded.
 */
interface GetPrivacyPolicy {
    suspend operator fun invoke(): String
}
