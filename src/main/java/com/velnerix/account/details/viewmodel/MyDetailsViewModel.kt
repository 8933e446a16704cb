/*
 * Holds the state of a screen for editing a customer's personal details and address. It reads that
 * data from a customer-address stream and saves it through two update use cases. From construction
 * on, it watches the stream. Each success becomes a prefilled form and each failure an error state
 * with an empty form, and the last loaded account is kept for later submissions. A submission
 * updates the customer first and the address only after that succeeds, then shows a success or
 * error flag for five seconds, all through one state flow.
 */
package com.velnerix.account.details.viewmodel

import account.CustomerAccount
import address.Address
import api.ApiResult
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import com.mindera.lodge.b_2
import form.AddressForm
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import usecase.CustomerAddressStream
import usecase.UpdateAddressUseCase
import usecase.UpdateCustomerUseCase

internal class MyDetailsViewModel(
    private val customerAddressStream: CustomerAddressStream,
    private val updateAddress: UpdateAddressUseCase,
    private val updateCustomer: UpdateCustomerUseCase,
) : ViewModel() {

    companion object

    /**
     * The first two flags and the form follow the stream. The last three follow a submission, and
     * isInformationSaved stays true after a save until resetInformationSaved clears it.
     */
    data class State(
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val isInformationSaved: Boolean = false,
        val customer: AddressForm = AddressForm(),
        val isLoadingUpdateCustomer: Boolean = false,
        val hasErrorUpdateCustomer: Boolean = false,
        val isSuccessUpdateCustomer: Boolean = false,
    )

    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> get() = mutableState

    /**
     * Keeps the current stream subscription so that a reload can cancel it before starting
     * another.
     */
    private var job: Job? = null
    /**
     * The last account from a successful emission, used as the base that submitDetails copies.
     */
    private var customerAccount: CustomerAccount? = null

    private var currentState: State
        get() = mutableState.value
        set(value) {
            mutableState.value = value
        }

    init {
        startObserving()
    }

    private fun startObserving() {
        // Cancelling first keeps a reload from leaving two subscriptions that both write the
        // state.
        job?.cancel()
        job = customerAddressStream()
            .onStart {
                currentState = currentState.copy(isLoading = true)
            }
            .onEach { result ->
                if (result !is ApiResult.Success) return@onEach

                val customerAccount = result.data
                // Kept so that a submission can carry over the customer and address fields the
                // form does not edit.
                this.customerAccount = customerAccount
                val customer = customerAccount.customer
                val address = customerAccount.address
                currentState = currentState.copy(
                    isLoading = false,
                    isError = false,
                    customer = AddressForm(
                        firstName = customer.firstName.orEmpty(),
                        lastName = customer.lastName.orEmpty(),
                        phone = customer.phoneNumber.orEmpty(),
                        email = customer.email.orEmpty(),
                        optIn = customer.optIn,
                        houseNumber = address?.houseNumber.orEmpty(),
                        buildingName = address?.buildingName.orEmpty(),
                        streetName = address?.streetName.orEmpty(),
                        city = address?.city.orEmpty(),
                        region = address?.region.orEmpty(),
                        postcode = address?.postcode.orEmpty(),
                        country = address?.country.orEmpty(),
                    )
                )
            }
            .onEach { result ->
                if (result !is ApiResult.Failure) return@onEach

                val error = result.data
                b_2.d("MyDetailsViewModel", error.message.orEmpty())
                // A failure clears the form but leaves any account stored by an earlier success in
                // place.
                currentState = currentState.copy(
                    isLoading = false,
                    isError = true,
                    customer = AddressForm(),
                )
            }.collectIn()
    }

    // Shows the update error for five seconds, then clears it.
    private suspend fun flashUpdateError() {
        currentState = currentState.copy(
            isLoadingUpdateCustomer = false,
            hasErrorUpdateCustomer = true,
        )
        // The flag stays set for 5000 ms while the submitting coroutine waits here.
        delay(5000)
        currentState = currentState.copy(
            hasErrorUpdateCustomer = false,
        )
    }

    // Shows the update success for five seconds, then clears it.
    private suspend fun flashUpdateSuccess() {
        // This is the only place that sets isInformationSaved.
        currentState = currentState.copy(
            isInformationSaved = true,
            isLoadingUpdateCustomer = false,
            isSuccessUpdateCustomer = true,
        )
        delay(5000)
        currentState = currentState.copy(
            isSuccessUpdateCustomer = false
        )
    }

    fun reload() {
        startObserving()
    }

    fun submitDetails(details: AddressForm) {
        // Set before launching so that the loading flag shows at once and any earlier error is
        // hidden.
        currentState = currentState.copy(
            isLoadingUpdateCustomer = true,
            hasErrorUpdateCustomer = false,
        )
        launch {
            // If no account has loaded yet, the loading flag is dropped and nothing else happens,
            // so no error is shown.
            val currentCustomerAccount = customerAccount ?: run {
                currentState = currentState.copy(isLoadingUpdateCustomer = false)
                return@launch
            }
            // Only these four customer fields take form values, and every other field keeps its
            // stored value.
            val customer = (currentCustomerAccount.customer).copy(
                firstName = details.firstName,
                phoneNumber = details.phone,
                optIn = details.optIn,
                email = details.email,
            )
            val customerUpdateRes = updateCustomer(customer)
            // The address is sent only after the customer update succeeds. If the address update
            // then fails, the error is shown but the customer change is not undone.
            when {
                customerUpdateRes.isSuccess -> {
                    // Without a stored address a new one is built, its unedited field left empty.
                    val address = currentCustomerAccount.address?.copy(
                        houseNumber = details.houseNumber,
                        buildingName = details.buildingName,
                        streetName = details.streetName,
                        region = details.region,
                        city = details.city,
                        postcode = details.postcode,
                        country = details.country,
                    ) ?: Address(
                        details.houseNumber,
                        details.buildingName,
                        details.streetName,
                        "",
                        details.region,
                        details.city,
                        details.postcode,
                        details.country,
                    )
                    val addressUpdateRes = updateAddress(address)
                    if (addressUpdateRes.isSuccess) {
                        flashUpdateSuccess()
                    } else {
                        flashUpdateError()
                    }
                }
                else -> {
                    flashUpdateError()
                }
            }
        }
    }

    fun resetInformationSaved() {
        // Clears the saved flag, which is otherwise never reset after a successful save.
        currentState = currentState.copy(isInformationSaved = false)
    }
}
