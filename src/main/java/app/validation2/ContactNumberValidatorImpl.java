/*
 * Singleton contact-number check. Input shorter than 9 characters is too short; otherwise it must
 * fully match the contact number pattern.
 */
package app.validation2;

public final class ContactNumberValidatorImpl implements ContactNumberValidator {

  public static final ContactNumberValidatorImpl INSTANCE = new ContactNumberValidatorImpl();

  private ContactNumberValidatorImpl() {
  }

  @Override
  public ContactNumberError validateContactNumber(String contactNumber) {
    // Null and empty input also fall under the length rule, so they report TOO_SHORT rather than
    // INVALID.
    if (contactNumber == null
        || contactNumber.length() == 0
        || contactNumber.length() < 9) {
      return ContactNumberError.CONTACT_NUMBER_TOO_SHORT;
    } else if (!ValidationPatterns.getContactNumberPattern().matches(contactNumber)) {
      return ContactNumberError.CONTACT_NUMBER_INVALID;
    } else {
      return null;
    }
  }
}
