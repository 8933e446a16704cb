package bbm.editpersonaldetails.model

/**
 * The fields of the personal details form (EditPersonalDetailsActivity) that a validation error
 * can point at.
 */
enum class EditField {
    COMPANY_NAME,
    FIRST_NAME,
    LAST_NAME,
    CONTACT_NUMBER,
    POST_CODE,
    HOUSE_NAME,
    HOUSE_NUMBER,
    COUNTY_NAME,
    ADDRESS_LINE_1,
    ADDRESS_LINE_2,
    TOWN_OR_CITY
}
