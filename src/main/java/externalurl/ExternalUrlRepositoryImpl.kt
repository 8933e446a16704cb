package externalurl

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray
import javax.inject.Inject

/**
 * [ExternalUrlRepository] in shared preferences, so the urls of the last config hold from launch
 * until a new config arrives. The urls are kept in order as one JSON array.
 */
class ExternalUrlRepositoryImpl(private val preferences: SharedPreferences) : ExternalUrlRepository {

    @Inject
    constructor(context: Context) : this(context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE))

    override fun getExternalUrls(): List<String> {
        val json = preferences.getString(KEY_URLS, null) ?: return emptyList()
        val array = JSONArray(json)
        return List(array.length()) { array.getString(it) }
    }

    override fun updateUrls(urls: List<String>) {
        preferences.edit().putString(KEY_URLS, JSONArray(urls).toString()).apply()
    }

    override fun clearUrls() {
        preferences.edit().remove(KEY_URLS).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "external_urls"
        const val KEY_URLS = "urls"
    }
}
