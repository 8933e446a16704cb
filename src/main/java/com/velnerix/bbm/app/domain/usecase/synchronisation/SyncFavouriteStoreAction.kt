package com.velnerix.bbm.app.domain.usecase.synchronisation

/**
 * The result of comparing the local favourite store, the customer's preferred store and the
 * basket's collection store. Each variant selects one set of side effects.
 */
sealed interface SyncFavouriteStoreAction {

    /** Patch the basket's collection store with the locally saved favourite store. */
    data class PatchStore(val basketId: String, val favouriteStoreId: String) : SyncFavouriteStoreAction

    /** Persist customer's preferred store locally when it matches the basket's collection store. */
    data class SaveStore(val favouriteStoreId: String) : SyncFavouriteStoreAction

    /** Persist new preferred store locally and patch the basket's collection store. */
    data class SaveAndPatchStore(val basketId: String, val favouriteStoreId: String) : SyncFavouriteStoreAction

    /** No synchronisation needed. */
    object NoOp : SyncFavouriteStoreAction
}
