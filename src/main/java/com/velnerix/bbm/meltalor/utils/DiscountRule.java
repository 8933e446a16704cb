/*
 * Declares one boolean check, isDiscountApplicable, taking four string arguments.
 */
package com.velnerix.bbm.meltalor.utils;

public interface DiscountRule {
    boolean isDiscountApplicable(String first, String second, String third, String fourth);
}
