/*
 * Fetches the global banner from GlobalBannerService and converts each emitted response with
 * GlobalBannerMapper; errors pass through map untouched.
 */
package banner

import com.velnerix.bbm.app.domain.model.globalbanner.GlobalBannerContent
import rx.Observable

class GlobalBannerContentRepositoryImpl(
    private val service: GlobalBannerService,
    private val mapper: GlobalBannerMapper
) : GlobalBannerContentRepository {

    override fun fetchContent(): Observable<GlobalBannerContent> =
        service.getGlobalBanner().map { mapper.map(it) }
}
