/*
 * Exposes two rx Observables of Location values: one for location updates and one for settings
 * updates.
 */
package com.velnerix.bbm.app.location;

public interface LocationStreams {
  rx.Observable<com.velnerix.bbm.place.model.Location> locationUpdates();

  rx.Observable<com.velnerix.bbm.place.model.Location> settingsUpdates();
}
