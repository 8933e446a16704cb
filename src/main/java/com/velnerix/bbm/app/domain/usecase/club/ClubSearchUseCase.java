/*
 * Declares a cancelable club search by string. Its callback gets a club id on success, or a
 * separate generic or network error call.
 */
package com.velnerix.bbm.app.domain.usecase.club;

import app.async.cancel.Cancelable2;

public interface ClubSearchUseCase extends Cancelable2 {
    void searchClubs(String searchString, ClubSearchCallback callback);

    interface ClubSearchCallback {
        void onGenericError();

        void onSuccess(String clubId);

        void onNetworkError();
    }
}
