package com.velnerix.bbm.app.domain.usecase.synchronisation;

import rx.e_2;

/**
 * One unit of synchronisation work, started through execute().
 */
public interface SynchronisationTask {
    e_2 execute();
}
