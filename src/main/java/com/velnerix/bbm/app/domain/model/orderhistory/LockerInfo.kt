package com.velnerix.bbm.app.domain.model.orderhistory

/**
 * class to hold the locker info of a particular location
 */
data class LockerInfo(
    val lockerId: String?,
    val city: String?,
    val street: String?,
    val buildingNumber: String?,
    val flatNumber: String?,
    val locationDescription: String?
)
