/*
 * Maps a locker response to LockerInfo, or returns null when it has no address details; the locker
 * id and location description come from the response itself, the address parts from its details.
 */
package com.velnerix.bbm.app.mapper.order

import com.velnerix.bbm.app.domain.model.orderhistory.LockerInfo
import com.velnerix.bbm.app.net.model.orderhistory.LockerInfoResponse

class LockerInfoMapper {
    fun mapLockerInfo(lockerInfoResponse: LockerInfoResponse): LockerInfo? {
        return lockerInfoResponse.addressDetails?.let {
            LockerInfo(
                lockerId = lockerInfoResponse.lockerId,
                city = it.city,
                street = it.street,
                buildingNumber = it.buildingNumber,
                flatNumber = it.flatNumber,
                locationDescription = lockerInfoResponse.locationDescription
            )
        }
    }
}
