/*
 * Checks the personal details presenter's address and field rules without a UI. The fields come
 * from FeatureFlagItemsModule with a flag repository that answers false to everything, and every
 * collaborator is a dynamic proxy. The view proxy writes the method name of each call into calls
 * and copies each field list it is shown into shown. Tests set field values directly on the shared
 * list, call the presenter, then read the last call or the shown lists.
 */
package com.velnerix.bbm.app.di

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.config2.AccountSettings
import app.field.types.CustomerDataAction
import app.field.types.EmailField
import app.field.types.FieldDefinition
import app.field.types.FormField
import app.field.types.ValidatedField
import app.ui.res.CustomerView
import bbm.editpersonaldetails.presenter.EditPersonalDetailsPresenter
import com.velnerix.bbm.app.domain.usecase.account.UpdateCustomerDataUseCase
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.app.utils.Clock
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import java.lang.reflect.Proxy

/**
 * The personal details form's rules as the presenter applies them to the form's fields
 * (FeatureFlagItemsModule): a new address shows the fields up to the postcode, then the rest; the
 * postcode is checked for the country; one of house name and number is enough.
 */
@RunWith(AndroidJUnit4::class)
class EditPersonalDetailsRulesTest {

    private val calls = mutableListOf<String>()
    private val shown = mutableListOf<List<FieldDefinition>>()

    /**
     * Builds a java.lang.reflect.Proxy for interface T that passes each call's method name and
     * arguments to answer; args is null for calls that take no arguments.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T

    /**
     * The same list goes to the presenter, so values the test writes into its fields are the ones
     * the presenter validates.
     */
    private val fields = FeatureFlagItemsModule().provideFeatureItems(fake<FeatureFlagRepository> { _, _ -> false }).toMutableList()

    private val presenter = EditPersonalDetailsPresenter(fields,
        fake<CustomerView> { name, args ->
            calls += name
            // Three index lookups answer 0, not null, since a proxy that returns null where a
            // primitive result is expected throws.
            when (name) {
                "setOptions", "setItems", "showOptions" -> { @Suppress("UNCHECKED_CAST") shown += (args!![0] as List<FieldDefinition>).toList(); null }
                "getErrorMessages" -> arrayOf<String>()
                "selectItem" -> { calls += "selectItem ${args!![0]}"; null }
                "indexOfOption", "countOf", "findIndexByValue" -> 0
                else -> null
            }
        },
        fake { _, _ -> null }, UpdateCustomerDataUseCase(fake { _, _ -> null }, fake { _, _ -> null }), fake { _, _ -> null },
        fake<Clock> { _, _ -> null },
        fake<AccountSettings> { name, _ -> if (name == "getTitle") "GB" else if (name == "isLinked") false else null })

    /**
     * Sets the first field of type F and throws NoSuchElementException if there is none.
     */
    private inline fun <reified F : FormField> set(value: String) {
        fields.filterIsInstance<F>().first().value = value
    }

    @Test
    fun aNewAddressShowsTheFieldsUpToThePostcodeThenTheRest() {
        presenter.onSaveAddress(CustomerDataAction.ADD_SHIPPING_ADDRESS)
        presenter.showAddressError()

        assertEquals(EmailField::class.java, shown[0].last().javaClass)
        // Two lists were shown: the first holds 4 fields and ends with EmailField, and the one
        // shown after showAddressError holds 10.
        assertEquals(listOf(4, 10), shown.map { it.size })
    }

    @Test
    fun thePostcodeIsCheckedForTheCountryAndOneOfHouseNameAndNumberIsEnough() {
        presenter.onSaveAddress(CustomerDataAction.EDIT_CUSTOMER_DATA)
        set<FormField.TypedField.SurnameField>("Lee")
        set<FormField.TypedField.ForenameField>("Ann")
        // The third FormField is set by position, since the test names no type for it.
        fields.filterIsInstance<FormField>()[2].value = "01134960000"
        set<ValidatedField.CustomValidatedField>("12")
        set<FormField.TypedField.DateField>("High Street")
        set<FormField.TypedField.CodeField>("Leeds")
        set<EmailField>("123")
        presenter.validate()
        // The fake writes "selectItem" and then "selectItem 3", so the last entry names the field
        // the presenter selected after the value "123" failed.
        assertEquals("selectItem 3", calls.last())

        set<EmailField>("LS1 4AP")
        presenter.validate()
        // With "LS1 4AP" the check passes, and the last call is hideKeyboard instead of a
        // selection.
        assertEquals("hideKeyboard", calls.last())
    }
}
