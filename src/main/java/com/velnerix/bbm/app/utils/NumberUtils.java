/*
 * Adds an increment to a nullable Integer, treating null as zero: sumWithDefault(null, 3) gives 3.
 */
package com.velnerix.bbm.app.utils;

public abstract class NumberUtils {

    public static final int sumWithDefault(Integer target, int increment) {
        int optSum = 0;
        if (target != null) {
            optSum = target.intValue();
        }
        return optSum + increment;
    }
}
