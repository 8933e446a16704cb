/*
 * Turns a unit name into its constant by exact, case-sensitive match; null or unknown names give
 * Invalid.
 */
package com.velnerix.bbm.app.util;

public enum DistanceUnit {
	Kilometers,
	Miles,
	Invalid;

	public static DistanceUnit fromString(String unit) {
		try {
			return valueOf(unit);
		} catch (Exception e) {
			return Invalid;
		}
	}
}
