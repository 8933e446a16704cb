package com.velnerix.bbm.app.domain.globalbanner

import com.velnerix.bbm.app.domain.model.globalbanner.GlobalBannerContent

/**
 * Loads the global banner shown at the top of a screen; [dispose] ends a load in flight.
 */
interface GlobalBannerLoader {

    fun fetchGlobalBanner(callback: GlobalBannerCallback)

    fun dispose()

    interface GlobalBannerCallback {
        fun onBannerLoaded(globalBannerContent: GlobalBannerContent)
    }
}
