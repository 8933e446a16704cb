package com.velnerix.bbm.app.domain.usecase.synchronisation

import rx.Observable

/**
 * Brings the favourite store of the device, the signed-in customer's account and their basket in
 * line (SyncFavouriteStoreUseCaseImpl); run after sign-in as a SynchronisationTask. One Unit when done.
 */
interface SyncFavouriteStoreUseCase : SynchronisationTask {
    override fun execute(): Observable<Unit>
}
