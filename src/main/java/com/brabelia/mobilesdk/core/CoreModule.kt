/*
 * Groups the core services behind one SDK module interface.
 */
package com.brabelia.mobilesdk.core

import com.brabelia.mobilesdk.BrabeliaSDK

interface CoreModule: BrabeliaSDK.Module {
    val config: VariableConfig
    val device: DeviceInfo
    val file: FileService
    val packages: PackagesService
    val path: PathService
}
