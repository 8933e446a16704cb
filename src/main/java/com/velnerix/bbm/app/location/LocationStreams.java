package com.velnerix.bbm.app.location;

/**
 * Two separate sources: one for location updates, one for location-settings updates.
 */
public interface LocationStreams {
  rx.e_2 locationUpdates();

  rx.e_2 settingsUpdates();
}
