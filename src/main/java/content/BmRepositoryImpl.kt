package content

import com.velnerix.bbm.app.domain.model.content.Content
import com.velnerix.bbm.app.mapper.ContentMapper
import com.velnerix.bbm.app.net.api.MobileChannelApi
import rx.Observable
import javax.inject.Inject

/**
 * Fetches a content page from the mobile channel API and maps it with ContentMapper.
 */
class BmRepositoryImpl @Inject constructor(
    private val api: MobileChannelApi,
    private val mapper: ContentMapper
) : ContentService {

    override fun getContent(path: String, localPriceCode: String?): Observable<Content> =
        api.fetchContent(path, localPriceCode).map { mapper.toContent(it) }
}
