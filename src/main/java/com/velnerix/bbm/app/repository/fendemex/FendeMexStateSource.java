/*
 * Exposes one state stream as an e_2, taking no arguments.
 */
package com.velnerix.bbm.app.repository.fendemex;

import rx.e_2;

public interface FendeMexStateSource {
    e_2 getState();
}
