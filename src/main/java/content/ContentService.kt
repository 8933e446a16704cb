package content

import com.velnerix.bbm.app.domain.model.content.Content
import rx.Observable

/**
 * The content pages of the shop (home, category landing and other pages), by path.
 */
interface ContentService {
    fun getContent(path: String, localPriceCode: String?): Observable<Content>
}
