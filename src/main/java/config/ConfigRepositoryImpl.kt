package config

import com.velnerix.bbm.app.domain.model.AppConfig
import com.velnerix.bbm.app.net.api.ConfigApi
import rx.Observable
import javax.inject.Inject

/**
 * The app config from the static settings host (config.json), fetched afresh on each call.
 */
class ConfigRepositoryImpl @Inject constructor(private val configApi: ConfigApi) : ConfigRepository {

    override fun getConfig(): Observable<AppConfig> = configApi.getConfig()
}
