package addresses

import retrofit2.HttpException

object ErrorMapper {

  /** Checks the given throwable and maps it to a proper error state.  HTTP errors are mapped
   * to GenericErrorState, all other errors to NetworkErrorState.
   * @see GenericErrorState
   * @see NetworkErrorState
   */
  fun mapToErrorType(throwable: Throwable): MyAddressesErrorState {
    // Only a retrofit HttpException maps to the generic state. Every other throwable becomes a
    // network error.
    return when (throwable) {
      is HttpException -> MyAddressesErrorState.GenericErrorState
      else -> MyAddressesErrorState.NetworkErrorState
    }
  }
}
