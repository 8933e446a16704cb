package com.brabelia.mobilesdk.utils

/**
 * Screen class of the device, chosen from the configured screen layout size.
 */
enum class DeviceType {
    PHONE,
    TABLET
}
