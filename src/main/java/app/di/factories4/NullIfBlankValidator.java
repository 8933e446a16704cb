/*
 * Returns the given string when HtmlUtils.isNotNullOrEmpty accepts it and null in every other
 * case.
 */
package app.di.factories4;

import com.velnerix.bbm.app.utils.HtmlUtils;

public final class NullIfBlankValidator {
  public final String nullIfBlank(String input) {
    boolean isNotNullOrEmpty = HtmlUtils.isNotNullOrEmpty(input);
    return isNotNullOrEmpty ? input : null;
  }
}
