/*
 * Supplies CardNumberValidator's length and prefix from ValidationPatterns; both values are read
 * once, when an instance's final fields are set, and then returned unchanged by the two getters.
 */
package app.config.values;

import app.validation2.CardNumberValidator;
import app.validation2.ValidationPatterns;

public final class ConfigValues extends CardNumberValidator {

    private
      final String
    appName = ValidationPatterns.getFixedCode();

    private
      final int
    versionCode = ValidationPatterns.getMaxCodeLength();

    @Override
        public int
    getLength() {

        return this.versionCode;
    }

    @Override
        public String
    getPrefix() {

        return this.appName;
    }
}
