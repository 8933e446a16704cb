package com.velnerix.bbm.app.location;

/**
 * Reports whether location is enabled.
 */
public interface LocationAvailability2 {
  boolean isLocationEnabled();
}
