package com.velnerix.bbm.app.repository.fendemex;

import rx.Observable;

public interface FendeMexStateSource {
    /**
     * A single state read with no arguments, returned as an Observable.
     */
    Observable getState();
}
