package app.validation2;

public interface EmailValidator {

  /**
   * EMAIL_EMPTY covers null and empty input; every other failure is EMAIL_INVALID.
   */
  enum EmailError {
    EMAIL_EMPTY,
    EMAIL_INVALID;

    private static final kotlin.enums.EnumEntries messages = kotlin.enums.EnumEntriesKt.enumEntries(EmailError.values());
  }

  /**
   * Validation for the [email].
   *
   * @return validation [EmailError] or `null` if validation passed.
   */
  EmailError validateEmail(String email);
}
