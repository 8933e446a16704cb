package app.validation2;

public interface PasscodeValidator {

  /**
   * Only error values are listed; a passing passcode is reported as null.
   */
  enum PasscodeError {
    PASSCODE_INVALID,
    PASSCODE_REQUIRED;

    private static final fr.a_2 messages = fr.b_2.a(PasscodeError.values());
  }

  /**
   * Validation for the passcode.
   *
   * @return validation [PasscodeError] or `null` if validation passed.
   */
  PasscodeError validatePasscode(String passcode);
}
