/*
 * Declares a cancelable request that looks up a club by id and delivers the club name to a
 * callback that extends Callback2.
 */
package com.velnerix.bbm.app.domain.usecase.club;

import app.async.cancel.Cancelable2;
import app.async.cancel.Callback2;

public interface ClubLookupUseCase extends Cancelable2 {
    void requestClub(String clubId, ClubLookupCallback callback);

    interface ClubLookupCallback extends Callback2 {
        void onClubResult(String clubName);
    }
}
