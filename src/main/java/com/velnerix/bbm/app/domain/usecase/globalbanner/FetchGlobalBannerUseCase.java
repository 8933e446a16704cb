/*
 * Declares a cancelable banner fetch whose callback, not a Callback2, declares only a success
 * method.
 */
package com.velnerix.bbm.app.domain.usecase.globalbanner;

import app.async.cancel.Cancelable2;

public interface FetchGlobalBannerUseCase extends Cancelable2 {
    void fetchBanner(FetchGlobalBannerCallback callback);

    interface FetchGlobalBannerCallback {
        void onBannerLoaded(String bannerContent);
    }
}
