package bbm.addresslookup.model

/**
 * The view renders RESULTS and EMPTY identically, with the list visible.
 */
enum class AddressStatus {
    LOADING,
    RESULTS,           // Results available
    NO_RESULTS,
    CONNECTION_ERROR,  // Error during service call
    EMPTY
}
