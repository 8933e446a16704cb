package config

import com.velnerix.bbm.app.domain.model.AppConfig
import rx.Observable

/**
 * The app config as served remotely (config.json).
 */
interface ConfigRepository {

    /** Emits the current config; errors when it can't be fetched. */
    fun getConfig(): Observable<AppConfig>
}
