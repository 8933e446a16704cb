/*
 * Converts a global banner network response into the domain banner model, copying the type, id and
 * header-banner display fields; each field stays null when the response lacks it.
 */
package banner

import com.velnerix.bbm.app.domain.model.globalbanner.GlobalBannerContent
import com.velnerix.bbm.app.net.model.globalbanner.GlobalBannerContentResponse

class GlobalBannerMapper {

    fun map(globalBannerContentResponse: GlobalBannerContentResponse): GlobalBannerContent {
        val globalHeaderBanner = globalBannerContentResponse.data?.attributes?.globalHeaderBanner

        // A missing banner or a missing flag both default to showing the banner.
        val shouldDisplay = globalHeaderBanner?.shouldDisplay ?: true

        return GlobalBannerContent(
            globalBannerContentResponse.data?.type,
            globalBannerContentResponse.data?.id,
            globalHeaderBanner?.message,
            globalHeaderBanner?.textColor,
            globalHeaderBanner?.backgroundColor,
            globalHeaderBanner?.messageFontSize,
            shouldDisplay)
    }
}
