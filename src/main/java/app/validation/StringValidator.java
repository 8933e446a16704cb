package app.validation;

/**
 * Contract for checking an email address and a phone number and for formatting a numeric string.
 */
public interface StringValidator {
    boolean isValidEmail(String email);
    boolean isValidPhone(String phone);
    String formatNumber(String input);
}
