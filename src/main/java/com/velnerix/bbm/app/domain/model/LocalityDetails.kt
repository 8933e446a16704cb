/*
 * Wraps one Location as the details of a locality.
 */
package com.velnerix.bbm.app.domain.model

import com.velnerix.bbm.place.model.Location

data class LocalityDetails(val location: Location)
