/*
 * Singleton email check. Null or empty input gives EMAIL_EMPTY. Otherwise the address must fully
 * match both the email pattern and the allowed-characters pattern, and must have no run of dots
 * after the at sign.
 */
package app.validation2;

public final class EmailValidatorImpl implements EmailValidator {

  public static final EmailValidatorImpl INSTANCE = new EmailValidatorImpl();

  private EmailValidatorImpl() {
  }

  @Override
  public EmailError validateEmail(String email) {
    if (email == null || email.length() == 0) {
      return EmailError.EMAIL_EMPTY;
    } else if (ValidationPatterns.getEmailPattern().matches(email)
        && ValidationPatterns.getEmailCharsPattern().matches(email)
        && !ValidationPatterns.getDoubleDotPattern().matches(email)) {
      return null;
    } else {
      return EmailError.EMAIL_INVALID;
    }
  }
}
