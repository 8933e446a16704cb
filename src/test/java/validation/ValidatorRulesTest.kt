/*
 * Checks that a validator chain returns the error of the first rule that fails and null when all
 * pass, with setNext linking a length rule ahead of a digits-only regex.
 */
package validation

import app.field.types.ErrorMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ValidatorRulesTest {

    private val tooShort = ErrorMessage.LengthErrorMessage(9, 1)
    private val badPattern = ErrorMessage.ResourceErrorMessage(2)

    @Test
    fun chainReportsTheFirstFailingRuleAndPassesWhenAllHold() {
        val validator = MinLengthValidator(tooShort).setNext(RegexValidator("^\\d+$", badPattern))

        // "1234" fails the length rule, so the regex error is never reported for it; "12345678x"
        // is nine characters, passes length and stops at the regex.
        assertEquals(tooShort, validator.validate("1234"))
        assertEquals(badPattern, validator.validate("12345678x"))
        assertNull(validator.validate("123456789"))
    }

    @Test
    fun postcodeFollowsTheCountryPattern() {
        assertNull(PostcodeValidator(badPattern, "GB").validate("SW1A 1AA"))
        assertEquals(badPattern, PostcodeValidator(badPattern, "GB").validate("12345"))
        assertNull(PostcodeValidator(badPattern, "PL").validate("02-495"))
        assertEquals(badPattern, PostcodeValidator(badPattern, "FR").validate("7501"))
    }

    @Test
    fun polishPhoneNumbersMustStartWithAMobilePrefix() {
        // The two numbers differ only in their first digit, so under +48 a leading 5 passes and a
        // leading 4 fails.
        assertNull(PhoneValidator(badPattern, "+48").validate("501234567"))
        assertEquals(badPattern, PhoneValidator(badPattern, "+48").validate("401234567"))
        assertNull(PhoneValidator(badPattern, "+44").validate("7700900123"))
    }
}
