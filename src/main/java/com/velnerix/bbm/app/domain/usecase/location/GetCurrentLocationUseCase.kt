package com.velnerix.bbm.app.domain.usecase.location

/**
 * The device's current location: checks location services and the location permission, then asks
 * the location streams for a fix (GetCurrentLocationUseCaseImpl).
 */
interface GetCurrentLocationUseCase : GetLocationUseCase
