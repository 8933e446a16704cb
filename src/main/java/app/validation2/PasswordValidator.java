package app.validation2;

public interface PasswordValidator {

  /**
   * Four error cases; a null result from validatePassword means none of them applies.
   */
  enum PasswordError {
    PASSWORD_EMPTY,
    PASSWORD_EQUALS_TO_EMAIL,
    PASSWORD_INVALID,
    PASSWORD_COMPLEXITY_UPDATED_INVALID;

    private static final kotlin.enums.EnumEntries messages = kotlin.enums.EnumEntriesKt.enumEntries(PasswordError.values());
  }

  /**
   * Validation for the [password].
   *
   * @return validation [PasswordError] or `null` if validation passed.
   */
  PasswordError validatePassword(String password, String userEmail);
}
