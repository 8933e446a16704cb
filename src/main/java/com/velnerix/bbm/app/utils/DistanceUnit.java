/*
 * Distance unit enum whose parser maps any unknown, null or differently cased name to Invalid.
 */
package com.velnerix.bbm.app.utils;

public enum DistanceUnit {
    Kilometers, Miles, Invalid;

    public static DistanceUnit parseUnit(String unit) {
        try {
            return DistanceUnit.valueOf(unit);
        } catch (Exception e) {
            return Invalid;
        }
    }
}
