/*
 * Holds the compiled regular expressions shared by the validators, exposed through static getters,
 * along with a few fixed code constants. The email validator combines three of these patterns, and
 * the contact number validator uses one.
 */
package app.validation2;

import kotlin.text.Regex;

public abstract class ValidationPatterns {

  /**
   * The lookahead limits the whole address to 8–252 characters. The domain must start and end with
   * a letter or digit, and end in a top-level label of 2–13 letters.
   */
  private static final Regex EMAIL_PATTERN = new Regex(
      "^(?=.{8,252}$)[\\w]+[\\.\\-\\+]?((([^\\.]\\.)|([^\\-]\\-)|([^\\+]\\+))|([\\w])|(\'))*([\\w]|[\\-])@[A-Za-z\\d][-.\\w]*[A-Za-z\\d]\\.([A-Za-z]{2,13})$");
  /**
   * Matches any address that has two or more consecutive dots somewhere after an at sign.
   */
  private static final Regex DOUBLE_DOT_PATTERN = new Regex("^.*@.*\\.{2,}.*$");
  private static final Regex EMAIL_CHARS_PATTERN = new Regex("^[A-Za-z0-9_@.\\-\\+']*$");
  /**
   * Requires 8 to 35 characters and at least one digit or uppercase letter. For example,
   * "abcdefg1" matches, while "abcdefgh" does not.
   */
  private static final Regex PASSWORD_PATTERN = new Regex("^(?=.{8,35}$).*[\\d\\p{Upper}].*");
  /**
   * Checks length only: 13 to 35 characters of any kind.
   */
  private static final Regex PASSWORD_LENGTH_PATTERN = new Regex("^.{13,35}$");
  private static final Regex PASSCODE_PATTERN = new Regex("^[0-9]{6}$");
  /**
   * An optional plus sign followed by 9 to 16 digits, where each digit may be followed by
   * whitespace. For example, "+44 1234 56789" has 11 digits and matches.
   */
  private static final Regex CONTACT_NUMBER_PATTERN = new Regex("[\\+]?(?:\\d\\s*){9,16}$");
  private static final String FIXED_CODE = "635666";
  private static final int MAX_CODE_LENGTH = 16;
  private static final String CODE_PREFIX = "913";
  private static final int CODE_PREFIX_LENGTH = 19;

  public static final String getFixedCode() {
    return FIXED_CODE;
  }

  public static final int getMaxCodeLength() {
    return MAX_CODE_LENGTH;
  }

  public static final Regex getContactNumberPattern() {
    return CONTACT_NUMBER_PATTERN;
  }

  public static final Regex getEmailPattern() {
    return EMAIL_PATTERN;
  }

  public static final Regex getDoubleDotPattern() {
    return DOUBLE_DOT_PATTERN;
  }

  public static final Regex getPasscodePattern() {
    return PASSCODE_PATTERN;
  }

  public static final Regex getPasswordPattern() {
    return PASSWORD_PATTERN;
  }

  public static final Regex getPasswordLengthPattern() {
    return PASSWORD_LENGTH_PATTERN;
  }

  public static final Regex getEmailCharsPattern() {
    return EMAIL_CHARS_PATTERN;
  }
}
