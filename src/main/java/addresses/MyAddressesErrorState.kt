package addresses

/**
 * Why loading or changing addresses failed, as [ErrorMapper] maps it: the server answered with an
 * error (generic) or it could not be reached (network).
 */
sealed class MyAddressesErrorState {
    data object GenericErrorState : MyAddressesErrorState()
    data object NetworkErrorState : MyAddressesErrorState()
}
