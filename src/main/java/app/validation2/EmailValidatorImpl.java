package app.validation2;

public final class EmailValidatorImpl implements EmailValidator {

  public static final EmailValidatorImpl INSTANCE = new EmailValidatorImpl();

  private EmailValidatorImpl() {
  }

  @Override
  public EmailError validateEmail(String email) {
    if (email == null || email.length() == 0) {
      return EmailError.EMAIL_EMPTY;
    } else if (ValidationPatterns.getEmailPattern().g(email)
        && ValidationPatterns.getEmailCharsPattern().g(email)
        && !ValidationPatterns.getDoubleDotPattern().g(email)) {
      return null;
    } else {
      return EmailError.EMAIL_INVALID;
    }
  }
}
