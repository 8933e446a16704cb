package formfield

import app.field.types.DateField
import app.field.types.EmailField
import app.field.types.FieldDefinition
import app.field.types.FormField
import app.field.types.PhoneNumberField
import app.field.types.SelectField
import app.field.types.ValidatedField

/**
 * The personal details presenter's look-ups of the form's fields, each the first field of its
 * class (null when the form has none). Which class holds which value, written from the form's
 * field list (FeatureFlagItemsModule), the address look-up's fill-in order and the validators:
 * the postcode is EmailField (its validator is the postcode's), house name and number the two
 * ValidatedFields (one of them is enough), then address line 1 and 2, city and county in the
 * list's order; the phone numbers are PhoneNumberField's, the company name MaxLengthField (a
 * professional account's first field).
 */
fun List<FieldDefinition>.findHonorificField() = firstOrNull { it is SelectField.HonorificField } as SelectField.HonorificField?

fun List<FieldDefinition>.findTitleField() = firstOrNull { it is SelectField.PrefixSelectField } as SelectField.PrefixSelectField?

fun List<FieldDefinition>.findCountryField() = firstOrNull { it is SelectField.ShippingCountryField } as SelectField.ShippingCountryField?

fun List<FieldDefinition>.findGivenNameField() = firstOrNull { it is FormField.TypedField.ForenameField } as FormField?

fun List<FieldDefinition>.findFamilyNameField() = firstOrNull { it is FormField.TypedField.SurnameField } as FormField?

fun List<FieldDefinition>.findPhoneNumberField() = firstOrNull { it is PhoneNumberField.ContactNumberField } as PhoneNumberField.ContactNumberField?

fun List<FieldDefinition>.findMobileNumberField() = firstOrNull { it is PhoneNumberField.MandatoryPhoneField } as FormField?

fun List<FieldDefinition>.findMobileField() = firstOrNull { it is PhoneNumberField.PhoneNumberTextField } as PhoneNumberField.PhoneNumberTextField?

fun List<FieldDefinition>.findDateOfBirthField() = firstOrNull { it is DateField } as DateField?

fun List<FieldDefinition>.findCompanyNameField() = firstOrNull { it is FormField.MaxLengthField } as FormField?

fun List<FieldDefinition>.findPostCodeField() = firstOrNull { it is EmailField } as EmailField?

fun List<FieldDefinition>.findHouseNameField() = firstOrNull { it is ValidatedField.DefaultValidatedField } as FormField?

fun List<FieldDefinition>.findHouseNumberAltField() = firstOrNull { it is ValidatedField.CustomValidatedField } as FormField?

fun List<FieldDefinition>.findHouseNumberField() = firstOrNull { it is FormField.AddressField } as FormField?

fun List<FieldDefinition>.findApartmentNumberField() = firstOrNull { it is ValidatedField.CustomValidatedField.CustomValidatedFieldDefault } as FormField?

fun List<FieldDefinition>.findAddressLine1Field() = firstOrNull { it is FormField.TypedField.DateField } as FormField?

fun List<FieldDefinition>.findAddressLine2Field() = firstOrNull { it is FormField.OptionalDateField } as FormField?

fun List<FieldDefinition>.findCityField() = firstOrNull { it is FormField.TypedField.CodeField } as FormField?

fun List<FieldDefinition>.findCountyField() = firstOrNull { it is FormField.OptionalField } as FormField?
