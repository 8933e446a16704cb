/*
 * Keeps the state of a customer address book screen and runs its create, edit and delete calls
 * against the shipping use cases. Every change goes into one `State` snapshot in `uiState`, made
 * by copying `currentState()`, so each update keeps the fields it does not name. The `init` block
 * starts streaming addresses into `result`. `startCreateAddress` or `startEditAddress` picks
 * `addressAction` and clears `detailsResult`. Then `addAddress`, `updateAddress` or
 * `deleteAddress` sets `detailsResult` to `Loading` and later to an outcome, and delayed
 * coroutines clear error outcomes and success alerts after 5 s.
 */
package com.velnerix.account.details.viewmodel

import com.velnerix.customer.domain.usecase.shipping.CreateAddressUseCase
import com.velnerix.customer.domain.usecase.shipping.ModifyAddressUseCase
import com.velnerix.customer.domain.usecase.shipping.RemoveAddressUseCase
import com.velnerix.customer.domain.usecase.shipping.StreamAddressesUseCase
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import com.mindera.lodge.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import ne.AddressMapper
import ne.ImmutableList
import te.ApiResult
import xb.AddressForm
import xe.ContactDetails
import xe.CustomerAddress
import yf.Address

/**
 * Takes one use case for each operation: streaming the list, then create, modify and remove.
 */
class AddressBookViewModel(
    private val streamAddresses: StreamAddressesUseCase,
    private val createAddress: CreateAddressUseCase,
    private val modifyAddress: ModifyAddressUseCase,
    private val removeAddress: RemoveAddressUseCase,
) : ViewModel() {

    /**
     * The whole screen as one immutable value: `result` covers the list, `detailsResult` the last
     * save or delete, and `alert` the success banner.
     */
    data class State(
        val result: Result = Result.Loading,
        val alert: Alert = Alert.None,
        val addressAction: AddressAction? = null,
        val detailsResult: DetailsResult = DetailsResult.None,
        val isSuccessUpdate: Boolean = false,
    ) {
        sealed interface Result {

            data object Loading : Result

            data object Empty : Result

            data class Success(val addresses: ImmutableList<CustomerAddress>) : Result

            data object Error : Result
        }

        /**
         * `SuccessDelete` and `SuccessSave` are never cleared by a timer here; they stay until
         * `resetDetailsResult` or a new start call.
         */
        sealed interface DetailsResult {

            data object None : DetailsResult

            data object Loading : DetailsResult

            data object SuccessSave : DetailsResult

            data object ErrorSave : DetailsResult

            data object SuccessDelete : DetailsResult

            data object ErrorDelete : DetailsResult
        }

        sealed interface AddressAction {
            data object Create : AddressAction

            /**
             * Carries the id beside the form because `toDetailsModel` does not copy the id into
             * `AddressForm`.
             */
            data class Modify(val id: String, val details: AddressForm) : AddressAction
        }

        /**
         * Set on a successful add or edit; `showAlertAndReset` returns it to `None` after 5 s.
         */
        sealed interface Alert {
            data object None : Alert

            data object SuccessAdd : Alert

            data object SuccessEdit : Alert
        }
    }

    /**
     * `StateFlow` drops a new value equal to the current one, so an update whose copy changes
     * nothing emits nothing.
     */
    val uiState: StateFlow<State> = MutableStateFlow(State())

    // Writable view of uiState, used for all state updates
    private val mutableState = uiState as MutableStateFlow<State>

    private fun currentState() = mutableState.value

    /**
     * Replaces the whole snapshot, which is why every caller builds its value from
     * `currentState().copy(...)`.
     */
    private fun updateState(state: State) {
        mutableState.value = state
    }

    /**
     * Turns a stored address into form fields. Null phone, company name, city, town and postcode
     * become empty strings; `addressLine2` and `telephone` pass through unchanged.
     */
    private fun CustomerAddress.toDetailsModel(): AddressForm =
        AddressForm(
            firstName = contact.firstName,
            surname = contact.surname,
            phoneNumber = contact.phone.orEmpty(),
            email = contact.email,
            companyName = address.companyName.orEmpty(),
            city = address.city.orEmpty(),
            addressLineOne = address.addressLine1,
            countyOrTown = address.townOrCity.orEmpty(),
            country = address.country,
            postCode = address.postcode.orEmpty(),
            addressLineTwo = address.addressLine2,
            telephoneNumber = address.telephone,
        )

    /**
     * Builds the model back from the form without an id. Empty strings stay empty strings, so a
     * postcode that was null before editing is sent back as "".
     */
    private fun AddressForm.toAddressModel(): CustomerAddress =
        CustomerAddress(
            address = Address(
                companyName = companyName,
                addressLine1 = addressLineOne,
                addressLine2 = addressLineTwo,
                city = city,
                townOrCity = countyOrTown,
                postcode = postCode,
                country = country,
                telephone = telephoneNumber,
            ),
            contact = ContactDetails(
                firstName = firstName,
                surname = surname,
                phone = phoneNumber,
                email = email,
            ),
        )

    /**
     * Holds the running list collection so that a reload can cancel it first.
     */
    private var addressesJob: Job? = null

    init {
        loadAddresses()
    }

    private fun loadAddresses() {
        // Cancelling first means two collections never both write `result`.
        addressesJob?.cancel()
        addressesJob = streamAddresses()
            .onStart {
                updateState(
                    currentState().copy(
                        result = State.Result.Loading,
                    )
                )
            }
            .onEach {
                // This stage handles only `Success`; a failure passes through to the next
                // `onEach`.
                when (it) {
                    is ApiResult.Success -> {
                        Logger.i("AddressBookViewModel", "loadAddresses success: ${it.value}")
                        val addresses = it.value
                        updateState(
                            currentState().copy(
                                result = if (addresses.isEmpty()) {
                                    State.Result.Empty
                                } else {
                                    // For example, an empty list gives `Empty`, while a list with
                                    // addresses goes through `AddressMapper.map` into `Success`.
                                    State.Result.Success(AddressMapper.map(addresses))
                                }
                            )
                        )
                    }
                    else -> Unit
                }
            }
            .onEach {
                // The stream can emit again after an error, so a later `Success` replaces `Error`
                // in the stage above.
                when (it) {
                    is ApiResult.Failure -> {
                        Logger.e("AddressBookViewModel", "loadAddresses error: ${it.value}")
                        updateState(
                            currentState().copy(
                                result = State.Result.Error,
                            )
                        )
                    }
                    else -> Unit
                }
            }
            .launchIn()
    }

    /**
     * Clears `detailsResult` so that an outcome from an earlier save or delete does not show on
     * the new form.
     */
    fun startCreateAddress() {
        updateState(
            currentState()
                .copy(
                    addressAction = State.AddressAction.Create,
                    detailsResult = State.DetailsResult.None,
                )
        )
    }

    /**
     * Fills the form from the chosen address and keeps its id for `updateAddress`.
     */
    fun startEditAddress(address: CustomerAddress) {
        updateState(
            currentState().copy(
                addressAction = State.AddressAction.Modify(
                    id = address.id,
                    details = address.toDetailsModel(),
                ),
                detailsResult = State.DetailsResult.None,
            )
        )
    }

    /**
     * Restarts the stream, which puts `result` back to `Loading` through `onStart`.
     */
    fun reloadAddresses() = loadAddresses()

    /**
     * `Loading` is set before the coroutine starts, so the screen sees it at once.
     */
    fun addAddress(details: AddressForm) {
        updateState(
            currentState().copy(
                detailsResult = State.DetailsResult.Loading,
            )
        )

        this.launch {
            when (val addResult = createAddress(details.toAddressModel())) {
                is ApiResult.Success -> {
                    Logger.i("AddressBookViewModel", "addAddress success: ${addResult.value}")
                    // Sets `SuccessSave` and the add alert, then clears only the alert after 5 s.
                    showAlertAndReset(alert = State.Alert.SuccessAdd)
                }

                is ApiResult.Failure -> {
                    Logger.e("AddressBookViewModel", "addAddress failure: ${addResult.value}")
                    updateState(
                        currentState().copy(
                            detailsResult = State.DetailsResult.ErrorSave,
                        )
                    )
                    // The error stays for 5 s, then detailsResult is set to None if it still
                    // holds the error.
                    delay(5000L)
                    // If a retry within those 5 s has moved `detailsResult` to `Loading` or
                    // `SuccessSave`, the check fails and the newer value stays.
                    if (currentState().detailsResult == State.DetailsResult.ErrorSave) {
                        updateState(
                            currentState().copy(
                                detailsResult = State.DetailsResult.None,
                            )
                        )
                    }
                }
            }
        }
    }

    fun updateAddress(id: String, details: AddressForm) {
        updateState(
            currentState().copy(
                detailsResult = State.DetailsResult.Loading,
            )
        )

        this.launch {
            // The id from `startEditAddress` is added here because `toAddressModel` leaves it out.
            val result = modifyAddress(details.toAddressModel().copy(id = id))

            when (result) {
                is ApiResult.Success -> {
                    Logger.i("AddressBookViewModel", "modifyAddress success: ${result.value}")
                    showAlertAndReset(alert = State.Alert.SuccessEdit)
                }

                is ApiResult.Failure -> {
                    Logger.e("AddressBookViewModel", "modifyAddress failure: ${result.value}")
                    updateState(
                        currentState().copy(
                            detailsResult = State.DetailsResult.ErrorSave,
                        )
                    )
                    delay(5000L)
                    // The check compares values only. An `ErrorSave` from a later failed retry
                    // also matches, so this earlier timer clears it sooner than 5 s after it
                    // appeared.
                    if (currentState().detailsResult == State.DetailsResult.ErrorSave) {
                        updateState(
                            currentState().copy(
                                detailsResult = State.DetailsResult.None,
                            )
                        )
                    }
                }
            }
        }
    }

    fun deleteAddress(id: String) {
        updateState(
            currentState().copy(
                detailsResult = State.DetailsResult.Loading,
            )
        )

        this.launch {
            val result = removeAddress(id)
            when (result) {
                is ApiResult.Success -> {
                    Logger.i("AddressBookViewModel", "deleteAddress success: ${result.value}")
                    // Unlike add and edit, no alert is set, and `SuccessDelete` stays until
                    // something resets it.
                    updateState(
                        currentState().copy(
                            detailsResult = State.DetailsResult.SuccessDelete,
                        )
                    )
                }

                is ApiResult.Failure -> {
                    Logger.e("AddressBookViewModel", "deleteAddress failure: ${result.value}")
                    updateState(
                        currentState().copy(
                            detailsResult = State.DetailsResult.ErrorDelete,
                        )
                    )
                    delay(5000L)
                    // Clears `ErrorDelete` only if no other outcome has replaced it during the 5
                    // s.
                    if (currentState().detailsResult == State.DetailsResult.ErrorDelete) {
                        updateState(
                            currentState().copy(
                                detailsResult = State.DetailsResult.None,
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Suspends for 5 s inside the caller's coroutine. It then sets `alert` to `None` without
     * checking it, while `detailsResult` stays `SuccessSave`.
     */
    private suspend fun showAlertAndReset(alert: State.Alert) {
        updateState(
            currentState().copy(
                alert = alert,
                detailsResult = State.DetailsResult.SuccessSave,
            )
        )
        delay(5000L)
        updateState(
            currentState().copy(
                alert = State.Alert.None,
            )
        )
    }

    /**
     * Lets the screen drop an outcome once it has been handled, such as `SuccessSave` or
     * `SuccessDelete`, which no timer clears.
     */
    fun resetDetailsResult() {
        updateState(
            currentState().copy(
                detailsResult = State.DetailsResult.None,
            )
        )
    }

    companion object
}
