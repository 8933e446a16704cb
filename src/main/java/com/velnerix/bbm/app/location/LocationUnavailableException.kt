package com.velnerix.bbm.app.location

/**
 * Carries no message or cause; raised when the fused provider reports location unavailable.
 */
class LocationUnavailableException: Exception()
