package banner

import com.velnerix.bbm.app.domain.model.globalbanner.GlobalBannerContent
import rx.Observable

/**
 * The message shown in the banner across the top of every screen, as the content service holds it.
 */
interface GlobalBannerContentRepository {
    fun fetchContent(): Observable<GlobalBannerContent>
}
