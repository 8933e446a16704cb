/*
 * Declares a cancelable club loading call for a club id that reports through a plain Callback2.
 */
package com.velnerix.bbm.app.domain.usecase.club;

import app.async.cancel.Cancelable2;
import app.async.cancel.Callback2;

public interface ClubRefreshUseCase extends Cancelable2 {
    void loadClubs(String clubId, Callback2 callback);
}
