package app.validation2;

public interface ContactNumberValidator {

  /**
   * Length is checked before the pattern, so a number under nine characters always reports
   * TOO_SHORT, never INVALID.
   */
  enum ContactNumberError {
    CONTACT_NUMBER_TOO_SHORT,
    CONTACT_NUMBER_INVALID,;

    private static final kotlin.enums.EnumEntries messages = kotlin.enums.EnumEntriesKt.enumEntries(
        ContactNumberError.values());
  }

  /**
   * Validation for the [contactNumber].
   *
   * @return validation [ContactNumberError] or `null` if validation passed.
   */
  ContactNumberError validateContactNumber(String contactNumber);
}
