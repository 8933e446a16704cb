/*
 * Runs one synchronisation step, which execute() exposes as an untyped Observable.
 */
package com.velnerix.bbm.app.domain.usecase.synchronisation;

import rx.Observable;

public interface SynchronisationTask {
    Observable execute();
}
