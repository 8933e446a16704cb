package app.validation2;

public interface PasscodeValidator {

  /**
   * Only error values are listed; a passing passcode is reported as null.
   */
  enum PasscodeError {
    PASSCODE_INVALID,
    PASSCODE_REQUIRED;

    private static final kotlin.enums.EnumEntries messages = kotlin.enums.EnumEntriesKt.enumEntries(PasscodeError.values());
  }

  /**
   * Validation for the passcode.
   *
   * @return validation [PasscodeError] or `null` if validation passed.
   */
  PasscodeError validatePasscode(String passcode);
}
