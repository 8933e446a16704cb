/*
 * Sets the requestId field of a LocalitySearchUseCase to the UUID passed as sessionId; it only
 * assigns, so a later call replaces the value.
 */
package com.velnerix.bbm.placesearch.domain.usecase;

import dagger.MembersInjector;

import java.util.UUID;

public abstract class PlaceSearchEngine_MembersInjector implements MembersInjector<LocalitySearchUseCase> {
  public static void injectSessionId(LocalitySearchUseCase instance, UUID sessionId) {
    instance.requestId = sessionId;
  }
}
