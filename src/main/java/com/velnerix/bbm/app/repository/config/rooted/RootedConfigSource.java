package com.velnerix.bbm.app.repository.config.rooted;

import rx.Single;

public interface RootedConfigSource {

    /**
     * Takes no arguments, so the returned Single depends only on the implementation.
     */
    Single<Boolean> getConfig();
}
