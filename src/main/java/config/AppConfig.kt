package config

/**
 * Fixed settings of the app build.
 */
object AppConfig {
    /**
     * Minutes between remote config fetches; a forced fetch ignores it.
     */
    const val REMOTE_CONFIG_FETCH_INTERVAL = 60
}
