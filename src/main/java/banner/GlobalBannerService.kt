package banner

import com.velnerix.bbm.app.net.model.globalbanner.GlobalBannerContentResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import rx.Observable

/**
 * The global banner's content, published beside the app config.
 */
interface GlobalBannerService {
    @Headers("Cache-Control: no-cache")
    @GET("global-banner.json")
    fun getGlobalBanner(): Observable<GlobalBannerContentResponse>
}
