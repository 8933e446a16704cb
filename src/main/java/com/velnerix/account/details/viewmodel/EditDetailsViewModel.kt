/*
 * Backs a screen for editing first and last name, mobile and contact numbers and a postal address,
 * turning UI actions into immutable State snapshots published through stateFlow. Each input is a
 * pair of entered text and current FieldError. Typing updates the text and only adds or clears the
 * Empty error. Losing focus, an unfocused validation request, toggling the full address or
 * applying an Address re-runs validate over every field inside launchInScope. A field's text stays
 * null until it first gains focus, when it is seeded from the AddressForm in args, or until
 * applyAddress fills it. Every write goes through setState, which replaces the single value held
 * by the shared MutableStateFlow.
 */
package com.velnerix.account.details.viewmodel

import address.Address
import com.velnerix.account.details.EditDetailsAction
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launchInScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import model.AddressForm
import phone.ValidateMobileNumberLength
import phone.ValidateMobileNumberStart
import postcode.ValidatePostcodeUseCase
import java.util.regex.Pattern

/**
 * Takes the screen arguments plus three validator objects. validate maps their isValid results to
 * InvalidFormat or InvalidLength errors for the postcode, mobile and contact number fields.
 */
class EditDetailsViewModel(
    args: Map<Any, Any?>,
    private val validatePostcode: ValidatePostcodeUseCase,
    private val validateMobileNumberStart: ValidateMobileNumberStart,
    private val validateMobileNumberLength: ValidateMobileNumberLength,
) : ViewModel() {

    /**
     * Declared before stateFlow because property initializers run in declaration order.
     * Construction throws if args has no AddressForm under the AppEvent key.
     */
    private val details: AddressForm = args[AppEvent] as AddressForm

    /**
     * Created as a MutableStateFlow but typed read-only so collectors cannot write. The address
     * section starts expanded only when the incoming form has a non-blank address part, and values
     * starts with every field's text and error null.
     */
    val stateFlow: StateFlow<State> = MutableStateFlow(
        State(
            showFullAddress = hasAnyDetail(details),
            details = details,
        )
    )

    /**
     * The cast succeeds because stateFlow was built as a MutableStateFlow; this is the handle used
     * for every write.
     */
    private val mutableState = stateFlow as MutableStateFlow<State>
    /**
     * Reads the latest snapshot at call time, so code inside launchInScope sees the state as it is
     * when the coroutine runs, not when the action arrived.
     */
    private val currentState: State get() = mutableState.value
    /**
     * Each update replaces the whole State. Because State is a data class, StateFlow does not emit
     * when the new value equals the old one.
     */
    private fun setState(state: State) {
        mutableState.value = state
    }

    /**
     * Dispatches one UI action. Changed actions update state synchronously and touch at most the
     * Empty error. FocusChanged actions either seed the field on focus or validate everything on
     * blur. The remaining actions validate on request, toggle the address section or do nothing.
     */
    fun onAction(action: EditDetailsAction) {
        when (action) {
            is EditDetailsAction.AddressLine1Changed -> setState(
                currentState.copy(
                    values = currentState.values.let { inputs ->
                        inputs.copy(addressLine1 = inputs.addressLine1.let { field ->
                            field.copy(
                                first = action.value,
                                second = emptyErrorOr(action.value, field.second),
                            )
                        })
                    }
                )
            )

            is EditDetailsAction.AddressLine1FocusChanged -> when {
                // On focus, the field is seeded from the original details only while its text is
                // still null. Once the user has typed, even an empty string, the typed value is
                // kept. On blur, validate re-checks every field, so errors can also appear on
                // other fields whose text is non-null.
                action.focused -> if (currentState.values.addressLine1.first == null) setState(
                    currentState.copy(
                        values = currentState.values.let { inputs ->
                            inputs.copy(addressLine1 = inputs.addressLine1.copy(first = currentState.details.addressLine1))
                        }
                    )
                )
                else -> launchInScope { setState(validate(currentState)) }
            }

            is EditDetailsAction.AddressLine2Changed -> setState(
                currentState.copy(
                    values = currentState.values.let { inputs ->
                        inputs.copy(addressLine2 = inputs.addressLine2.copy(first = action.value))
                    }
                )
            )

            is EditDetailsAction.AddressLine2FocusChanged -> when {
                action.focused -> if (currentState.values.addressLine2.first == null) setState(
                    currentState.copy(
                        values = currentState.values.let { inputs ->
                            inputs.copy(addressLine2 = inputs.addressLine2.copy(first = currentState.details.addressLine2))
                        }
                    )
                )
                else -> launchInScope { setState(validate(currentState)) }
            }

            is EditDetailsAction.CityChanged -> setState(
                currentState.copy(
                    values = currentState.values.let { inputs ->
                        inputs.copy(city = inputs.city.let { field ->
                            field.copy(
                                first = action.value,
                                second = emptyErrorOr(action.value, field.second),
                            )
                        })
                    }
                )
            )

            is EditDetailsAction.CityFocusChanged -> when {
                action.focused -> if (currentState.values.city.first == null) setState(
                    currentState.copy(values = currentState.values.let { inputs ->
                        inputs.copy(city = inputs.city.copy(first = currentState.details.city))
                    })
                )
                else -> launchInScope { setState(validate(currentState)) }
            }

            is EditDetailsAction.CountyChanged -> setState(
                currentState.copy(
                    values = currentState.values.let { inputs ->
                        inputs.copy(county = inputs.county.let { field ->
                            field.copy(
                                first = action.value,
                                second = withoutEmpty(field.second),
                            )
                        })
                    }
                )
            )

            is EditDetailsAction.CountyFocusChanged -> when {
                // County is optional, so its Changed action only strips an Empty error through
                // withoutEmpty and never adds one.
                action.focused -> if (currentState.values.county.first == null) setState(
                    currentState.copy(
                        values = currentState.values.let { inputs ->
                            inputs.copy(county = inputs.county.copy(first = currentState.details.county))
                        }
                    )
                )
                else -> launchInScope {
                    setState(validate(currentState))
                }
            }

            is EditDetailsAction.ContactNumberChanged -> setState(
                currentState.copy(
                    values = currentState.values.let { inputs ->
                        inputs.copy(contactNumber = inputs.contactNumber.let { field ->
                            field.copy(
                                first = action.value,
                                second = withoutEmpty(field.second),
                            )
                        })
                    }
                )
            )

            is EditDetailsAction.ContactNumberFocusChanged -> when {
                // Contact number is optional like county: typing never adds Empty, and validate
                // leaves null or blank text without an error.
                action.focused -> if (currentState.values.contactNumber.first == null) setState(
                    currentState.copy(values = currentState.values.let { inputs ->
                        inputs.copy(contactNumber = inputs.contactNumber.copy(first = currentState.details.contactNumber))
                    })
                )
                else -> launchInScope { setState(validate(currentState)) }
            }

            is EditDetailsAction.FirstNameChanged -> setState(
                currentState.copy(
                    values = currentState.values.let { inputs ->
                        inputs.copy(firstName = inputs.firstName.let { field ->
                            field.copy(
                                first = action.value,
                                second = emptyErrorOr(action.value, field.second),
                            )
                        })
                    }
                )
            )

            is EditDetailsAction.FirstNameFocusChanged -> when {
                action.focused -> if (currentState.values.firstName.first == null) setState(
                    currentState.copy(values = currentState.values.let { inputs ->
                        inputs.copy(firstName = inputs.firstName.copy(first = currentState.details.firstName))
                    })
                )
                else -> launchInScope { setState(validate(currentState)) }
            }

            is EditDetailsAction.HouseNameChanged -> setState(
                currentState.copy(
                    values = currentState.values.let { inputs ->
                        inputs.copy(
                            houseName = inputs.houseName.let { field ->
                                field.copy(
                                    first = action.value,
                                    second = pairedError(action.value, inputs.houseNumber.first, field.second),
                                )
                            },
                            houseNumber = inputs.houseNumber.let { field ->
                                field.copy(
                                    second = pairedErrorFor(field.first ?: "", action.value, field.second),
                                )
                            },
                        )
                    }
                )
            )

            is EditDetailsAction.HouseNameFocusChanged -> when {
                // House name and number share one requirement, so each Changed action recomputes
                // both errors, the edited field against its new text and the other field with the
                // new text as its partner. Example: number null, name changed to "" gives Empty on
                // both, because the null number is read as "". Changing the name to "Rose Cottage"
                // then clears Empty from both.
                action.focused -> if (currentState.values.houseName.first == null) setState(
                    currentState.copy(
                        values = currentState.values.let { inputs ->
                            inputs.copy(houseName = inputs.houseName.copy(first = currentState.details.houseName))
                        }
                    )
                )
                else -> launchInScope { setState(validate(currentState)) }
            }

            is EditDetailsAction.HouseNumberChanged -> setState(
                currentState.copy(
                    values = currentState.values.let { inputs ->
                        inputs.copy(
                            houseNumber = inputs.houseNumber.let { field ->
                                field.copy(
                                    first = action.value,
                                    second = pairedErrorFor(action.value, inputs.houseName.first, field.second),
                                )
                            },
                            houseName = inputs.houseName.let { field ->
                                field.copy(
                                    second = pairedError(field.first ?: "", action.value, field.second),
                                )
                            }
                        )
                    }
                )
            )

            is EditDetailsAction.HouseNumberFocusChanged -> when {
                // Mirror of the house name case. Example: typing "12" into the number clears an
                // Empty error on the name even while the name stays blank.
                action.focused -> if (currentState.values.houseNumber.first == null) setState(
                    currentState.copy(
                        values = currentState.values.let { inputs ->
                            inputs.copy(houseNumber = inputs.houseNumber.copy(first = currentState.details.houseNumber))
                        }
                    )
                )
                else -> launchInScope { setState(validate(currentState)) }
            }

            is EditDetailsAction.LastNameChanged -> setState(
                currentState.copy(
                    values = currentState.values.let { inputs ->
                        inputs.copy(lastName = inputs.lastName.let { field ->
                            field.copy(
                                first = action.value,
                                second = emptyErrorOr(action.value, field.second),
                            )
                        })
                    }
                )
            )

            is EditDetailsAction.LastNameFocusChanged -> when {
                action.focused -> if (currentState.values.lastName.first == null) setState(
                    currentState.copy(values = currentState.values.let { inputs ->
                        inputs.copy(lastName = inputs.lastName.copy(first = currentState.details.lastName))
                    })
                )
                else -> launchInScope { setState(validate(currentState)) }
            }

            is EditDetailsAction.MobileNumberChanged -> setState(
                currentState.copy(
                    values = currentState.values.let { inputs ->
                        inputs.copy(mobileNumber = inputs.mobileNumber.let { field ->
                            field.copy(
                                first = action.value,
                                second = emptyErrorOr(action.value, field.second),
                            )
                        })
                    }
                )
            )

            is EditDetailsAction.MobileNumberFocusChanged -> when {
                // Mobile is required. A Changed action only checks blankness and leaves the digit,
                // length and start checks to validate.
                action.focused -> if (currentState.values.mobileNumber.first == null) setState(
                    currentState.copy(
                        values = currentState.values.let { inputs ->
                            inputs.copy(mobileNumber = inputs.mobileNumber.copy(first = currentState.details.mobileNumber))
                        }
                    )
                )
                else -> launchInScope { setState(validate(currentState)) }
            }

            is EditDetailsAction.PostcodeChanged -> setState(
                currentState.copy(
                    values = currentState.values.let { inputs ->
                        inputs.copy(postcode = inputs.postcode.let { field ->
                            field.copy(
                                first = action.value,
                                second = emptyErrorOr(action.value, field.second),
                            )
                        })
                    }
                )
            )

            is EditDetailsAction.PostcodeFocusChanged -> when {
                // Postcode format is checked only by validate, first by the character pattern and
                // then by validatePostcode.
                action.focused -> if (currentState.values.postcode.first == null) setState(
                    currentState.copy(
                        values = currentState.values.let { inputs ->
                            inputs.copy(postcode = inputs.postcode.copy(first = currentState.details.postcode))
                        }
                    )
                )
                else -> launchInScope { setState(validate(currentState)) }
            }

            is EditDetailsAction.ValidationRequested -> when {
                // A focused ValidationRequested is ignored; only the unfocused form triggers a
                // full validation.
                action.focused -> Unit
                else -> launchInScope { setState(validate(currentState)) }
            }

            // Validates the whole form first. If it fails and hasChanges reports edits,
            // changedDetails is set from pendingDetails instead of expanding the address.
            // Otherwise, including every valid form, the full address is shown. The state read
            // here is the one validateAll just stored, so the copy keeps the new errors.
            EditDetailsAction.ToggleFullAddress -> launchInScope {
                val valid = validateAll()
                setState(
                    if (valid.not() && hasChanges(currentState)) {
                        currentState.copy(changedDetails = pendingDetails(currentState))
                    } else {
                        currentState.copy(showFullAddress = true)
                    }
                )
            }

            // Dismissed and NoOp change nothing; changedDetails is cleared only through
            // clearChangedDetails.
            EditDetailsAction.Dismissed -> Unit

            EditDetailsAction.NoOp -> Unit
        }
    }

    /**
     * Overwrites only the seven address fields with the given Address and leaves names and phone
     * numbers as they are. It expands the address section and validates every field in one state
     * write, so no unvalidated intermediate state is emitted. Errors from before are replaced by
     * the result of validate.
     */
    fun applyAddress(address: Address) {
        launchInScope {
            setState(
                validate(
                    currentState.copy(
                        showFullAddress = true,
                        values = currentState.values.let { inputs ->
                            inputs.copy(
                                addressLine1 = inputs.addressLine1.copy(first = address.addressLine1),
                                addressLine2 = inputs.addressLine2.copy(first = address.addressLine2),
                                city = inputs.city.copy(first = address.city),
                                county = inputs.county.copy(first = address.county),
                                houseNumber = inputs.houseNumber.copy(first = address.houseNumber),
                                houseName = inputs.houseName.copy(first = address.houseName),
                                postcode = inputs.postcode.copy(first = address.postcode),
                            )
                        }
                    )
                )
            )
        }
    }

    /**
     * Expands the address section without validating, unlike ToggleFullAddress.
     */
    fun expandAddress() = setState(currentState.copy(showFullAddress = true))

    /**
     * Resets the changedDetails set by ToggleFullAddress.
     */
    fun clearChangedDetails() = setState(currentState.copy(changedDetails = null))

    /**
     * details holds the form from args and is the source for focus seeding. changedDetails is
     * non-null only after ToggleFullAddress finds an invalid form with changes. values holds the
     * current text and error of each input.
     */
    data class State(
        val showFullAddress: Boolean = false,
        val details: AddressForm = AddressForm(),
        val changedDetails: AddressForm? = null,
        val values: ScreenInputs = ScreenInputs(),
    )

    // Each field holds its entered value and its current error
    data class ScreenInputs(
        val addressLine1: Pair<String?, FieldError?> = Pair(null, null),
        val addressLine2: Pair<String?, FieldError?> = Pair(null, null),
        val city: Pair<String?, FieldError?> = Pair(null, null),
        val contactNumber: Pair<String?, FieldError?> = Pair(null, null),
        val county: Pair<String?, FieldError?> = Pair(null, null),
        val firstName: Pair<String?, FieldError?> = Pair(null, null),
        val houseName: Pair<String?, FieldError?> = Pair(null, null),
        val houseNumber: Pair<String?, FieldError?> = Pair(null, null),
        val lastName: Pair<String?, FieldError?> = Pair(null, null),
        val mobileNumber: Pair<String?, FieldError?> = Pair(null, null),
        val postcode: Pair<String?, FieldError?> = Pair(null, null),
    )

    /**
     * Each field keeps at most one error. validate reports the first failing check, with Empty
     * before InvalidCharacters and InvalidCharacters before any length or format check.
     */
    sealed class FieldError {
        data object Empty : FieldError()
        data object InvalidCharacters : FieldError()
        data object InvalidFormat : FieldError()
        data object InvalidLength : FieldError()
    }

    /**
     * Looks only at address parts, not names or phone numbers. Example: a form whose only
     * non-blank value is the postcode returns true, so the screen opens with the full address
     * shown.
     */
    private fun hasAnyDetail(details: AddressForm): Boolean =
        details.county.isNotBlank() || details.city.isNotBlank() || details.houseName.isNotBlank() ||
            details.addressLine1.isNotBlank() || details.addressLine2.isNotBlank() ||
            details.houseNumber.isNotBlank() || details.postcode.isNotBlank()

    /**
     * Keeps any non-Empty error while the user types. Example: InvalidCharacters stays
     * InvalidCharacters, and Empty becomes null.
     */
    private fun withoutEmpty(error: FieldError?): FieldError? = if (error == FieldError.Empty) null else error

    /**
     * Blank text, including whitespace only, yields Empty. Otherwise the previous error survives
     * minus Empty. Example: "  " gives Empty, and "A1" typed after Empty gives null.
     */
    private fun emptyErrorOr(value: String, error: FieldError?): FieldError? =
        if (value.isBlank()) FieldError.Empty else withoutEmpty(error)

    // House name and number are only required as a pair: blank is an error only when the other one is blank too
    private fun pairedError(value: String, otherValue: String?, error: FieldError?): FieldError? =
        if ((otherValue ?: "").isBlank()) emptyErrorOr(value, error) else withoutEmpty(error)

    /**
     * Applies the same rule as pairedError to the house number field's error, with the house name
     * as the partner.
     */
    private fun pairedErrorFor(value: String, otherValue: String?, error: FieldError?): FieldError? =
        if ((otherValue ?: "").isBlank()) emptyErrorOr(value, error) else withoutEmpty(error)

    /**
     * find() with ^ and $ anchors requires the whole string to match. Example: "St. Ann's" passes,
     * and "A, B" fails because the name pattern has no comma.
     */
    private fun isValidName(value: String) = NAME_PATTERN.matcher(value).find()

    /**
     * Same as the name check but also allows commas. Example: "Flat 2, High St" passes.
     */
    private fun isValidAddressText(value: String) = ADDRESS_PATTERN.matcher(value).find()

    /**
     * Allows a slash but not a comma. Example: "12/3" passes, and "12,3" fails.
     */
    private fun isValidHouseNumber(value: String) = HOUSE_NUMBER_PATTERN.matcher(value).find()

    /**
     * Digits and spaces only. Example: "0123 456" passes, and "+1 23" fails because of the plus
     * sign.
     */
    private fun isDigitsOnly(value: String) = NUMERIC_PATTERN.matcher(value).find()

    /**
     * Only ASCII letters, digits and spaces, so accented letters fail here even though the name
     * and address patterns accept them.
     */
    private fun isAlphanumeric(value: String) = POSTCODE_PATTERN.matcher(value).find()

    // Recomputes the error of every field from its current value
    private suspend fun validate(state: State) =
        state.copy(
            values = state.values.copy(
                addressLine1 = state.values.addressLine1.copy(
                    second = state.values.addressLine1.first.let { value ->
                        when {
                            // Text that is still null, never focused or filled, gets no error at
                            // all; only non-null blank text is Empty.
                            value?.isBlank() == true -> FieldError.Empty
                            value != null && !isValidAddressText(value) -> FieldError.InvalidCharacters
                            else -> null
                        }
                    },
                ),
                addressLine2 = state.values.addressLine2.copy(
                    second = when {
                        // Optional field: null or blank text gives no error, and non-blank text
                        // must match the address pattern.
                        state.values.addressLine2.first?.isNotBlank() == true ->
                            if (state.values.addressLine2.first?.let(::isValidAddressText) != true) {
                                FieldError.InvalidCharacters
                            } else {
                                null
                            }
                        else -> null
                    },
                ),
                city = state.values.city.copy(
                    second = state.values.city.first.let { value ->
                        when {
                            value?.isBlank() == true -> FieldError.Empty
                            value != null && !isValidAddressText(value) -> FieldError.InvalidCharacters
                            else -> null
                        }
                    },
                ),
                contactNumber = state.values.contactNumber.copy(
                    second = state.values.contactNumber.first.let { value ->
                        when {
                            // Optional field with no start check. It reuses the mobile length
                            // validator after the digit check.
                            value.isNullOrBlank() -> null
                            !isDigitsOnly(value) -> FieldError.InvalidCharacters
                            !validateMobileNumberLength.isValid(value) -> FieldError.InvalidLength
                            else -> null
                        }
                    },
                ),
                county = state.values.county.copy(
                    second = when {
                        // County uses the name pattern, so a comma makes it InvalidCharacters even
                        // though the address lines accept commas.
                        state.values.county.first?.isNotBlank() == true ->
                            if (state.values.county.first?.let(::isValidName) != true) {
                                FieldError.InvalidCharacters
                            } else {
                                null
                            }
                        else -> null
                    },
                ),
                firstName = state.values.firstName.copy(
                    second = state.values.firstName.first.let { value ->
                        when {
                            value?.isBlank() == true -> FieldError.Empty
                            value != null && !isValidName(value) -> FieldError.InvalidCharacters
                            else -> null
                        }
                    },
                ),
                houseName = state.values.houseName.copy(
                    second = when {
                        // Empty only when both texts are non-null and blank. Example: number null
                        // and name "" give no error here, while the pairing on typing in onAction
                        // marks both Empty because it reads null as "".
                        state.values.houseNumber.first?.isBlank() == true && state.values.houseName.first?.isBlank() == true -> FieldError.Empty
                        state.values.houseName.first?.isNotBlank() == true ->
                            if (state.values.houseName.first?.let(::isValidAddressText) != true) {
                                FieldError.InvalidCharacters
                            } else {
                                null
                            }
                        else -> null
                    },
                ),
                houseNumber = state.values.houseNumber.copy(
                    second = when {
                        // Same pairing as the house name. A non-blank number is then checked
                        // against the house number pattern, which allows a slash.
                        state.values.houseNumber.first?.isBlank() == true && state.values.houseName.first?.isBlank() == true -> FieldError.Empty
                        state.values.houseNumber.first?.isNotBlank() == true ->
                            if (state.values.houseNumber.first?.let(::isValidHouseNumber) != true) {
                                FieldError.InvalidCharacters
                            } else {
                                null
                            }
                        else -> null
                    },
                ),
                lastName = state.values.lastName.copy(
                    second = state.values.lastName.first.let { value ->
                        when {
                            value?.isBlank() == true -> FieldError.Empty
                            value != null && !isValidName(value) -> FieldError.InvalidCharacters
                            else -> null
                        }
                    },
                ),
                mobileNumber = state.values.mobileNumber.copy(
                    second = state.values.mobileNumber.first.let { value ->
                        when {
                            // Checks run in order and the first failure wins. Example: "12a" is
                            // InvalidCharacters whatever its length, and a digits-only value that
                            // passes the length check can still be InvalidFormat from the start
                            // check.
                            value?.isBlank() == true -> FieldError.Empty
                            value != null && !isDigitsOnly(value) -> FieldError.InvalidCharacters
                            value != null && !validateMobileNumberLength.isValid(value) -> FieldError.InvalidLength
                            value != null && !validateMobileNumberStart.isValid(value) -> FieldError.InvalidFormat
                            else -> null
                        }
                    },
                ),
                postcode = state.values.postcode.copy(
                    second = state.values.postcode.first.let { value ->
                        when {
                            // Example: "AB1 2CD" passes the character check and is then passed to
                            // validatePostcode. "AB1-2CD" stops at InvalidCharacters before
                            // validatePostcode is called.
                            value?.isBlank() == true -> FieldError.Empty
                            value != null && !isAlphanumeric(value) -> FieldError.InvalidCharacters
                            value != null && !validatePostcode.isValid(value) -> FieldError.InvalidFormat
                            else -> null
                        }
                    },
                ),
            )
        )

    /**
     * Stores the validated state first. run then reads currentState again, so the returned Boolean
     * comes from values.isValid of the state just written.
     */
    private suspend fun validateAll() = setState(validate(prepareForValidation(currentState)))
        .run { currentState.values.isValid }

    // Key of the details entry in the screen arguments
    object AppEvent

    /**
     * Compiled once and shared by every instance. Each check creates its own Matcher from these
     * patterns.
     */
    companion object {
        /**
         * Letters and digits of any script, whitespace, and the marks - . ' & #.
         */
        private val NAME_PATTERN = Pattern.compile("^[\\p{L}\\p{N}\\s\\-.'&#]+$")
        /**
         * The name set plus the comma.
         */
        private val ADDRESS_PATTERN = Pattern.compile("^[\\p{L}\\p{N}\\s\\-.,'&#]+$")
        /**
         * The name set plus the slash, with no comma.
         */
        private val HOUSE_NUMBER_PATTERN = Pattern.compile("^[\\p{L}\\p{N}\\s\\-.'&#/]+$")
        private val NUMERIC_PATTERN = Pattern.compile("^[0-9 ]+$", Pattern.CASE_INSENSITIVE)
        private val POSTCODE_PATTERN = Pattern.compile("^[A-Za-z0-9 ]+$", Pattern.CASE_INSENSITIVE)
    }
}
