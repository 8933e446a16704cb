/*
 * Turns a location lookup's result or error into one call on a GetLocationCallback. A delivered
 * location goes to onLocationReceived and a null one to onLocationNotFound; an error is logged,
 * then sorted by type into onLocationUnavailable, onLocationResolutionRequired or onLocationError.
 */
package com.velnerix.bbm.app.domain.usecase.location;

import com.google.android.gms.common.api.ResolvableApiException;
import com.velnerix.bbm.app.location.LocationUnavailableException;
import com.velnerix.bbm.place.model.Location;

import logging.Logger2;

import kotlin.Unit;

/**
 * Holds only static methods; because it is abstract, it cannot be instantiated.
 */
public abstract class GetLocationCallbacks {
   public static final void notifyLocationSuccess(GetLocationUseCase.GetLocationCallback callback, Location location) {
      handleLocationSuccess(callback, location);
   }

   public static final void notifyLocationError(GetLocationUseCase.GetLocationCallback callback, Throwable error) {
      handleLocationError(callback, error);
   }

   private static final void handleLocationSuccess(GetLocationUseCase.GetLocationCallback callback, Location location) {
      // Stays null when no location was delivered, which reports "not found"
      Unit result;
      if (location != null) {
         callback.onLocationReceived(location);
         result = Unit.INSTANCE;
      } else {
         result = null;
      }

      // result is null only when location was null, so exactly one of the two callbacks runs.
      if (result == null) {
         callback.onLocationNotFound();
      }

   }

   private static final void handleLocationError(GetLocationUseCase.GetLocationCallback callback, Throwable error) {
      Logger2.Companion.log(error, "Error getting location");
      // The first matching type wins, and any other Throwable ends at onLocationError.
      if (error instanceof LocationUnavailableException) {
         callback.onLocationUnavailable();
      } else if (error instanceof ResolvableApiException) {
         callback.onLocationResolutionRequired((ResolvableApiException)error);
      } else {
         callback.onLocationError();
      }

   }
}
