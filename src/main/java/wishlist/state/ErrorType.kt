package wishlist.state

/**
 * What went wrong on the wish-list summary (WishlistErrorMapper): loading the lists, or deleting
 * one, each either for want of a connection or for another reason.
 */
sealed interface ErrorType {

    sealed interface Get : ErrorType {
        data object Network : Get
        data object Generic : Get
    }

    sealed interface DeleteItem : ErrorType {
        data object Network : DeleteItem
        data object Generic : DeleteItem
    }
}
