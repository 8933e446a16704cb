package com.velnerix.bbm.app.repository.config.rooted;

import rx.i_2;

public interface RootedConfigSource {

    /**
     * Takes no arguments, so the returned i_2 depends only on the implementation.
     */
    i_2 getConfig();
}
