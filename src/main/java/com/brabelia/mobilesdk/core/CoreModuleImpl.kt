/*
 * Core module backed by a service locator: initialize registers one instance per service class,
 * and each property getter looks up the instance registered under that class, so the properties
 * should be read only after initialize has run.
 */
package com.brabelia.mobilesdk.core

import android.app.Application
import com.brabelia.mobilesdk.BrabeliaSDK
import com.brabelia.mobilesdk.utils.ServiceLocator

class CoreModuleImpl : ServiceLocator(), CoreModule {
    override val config: VariableConfig
        get() = get(VariableConfig::class.java)

    override val device: DeviceInfo
        get() = get(DeviceInfo::class.java)

    override val file: FileService
        get() = get(FileService::class.java)

    override val packages: PackagesService
        get() = get(PackagesService::class.java)

    override val path: PathService
        get() = get(PathService::class.java)

    override fun initialize(application: Application, setup: BrabeliaSDK.Setup) {
        register(FileService::class.java, FileService(application))
        register(PathService::class.java, PathService(application, setup.rootPath))
        register(DeviceInfo::class.java, DeviceInfo(application))
        // FileService and PathService must be registered before these lines because both
        // constructors fetch them; VariableConfig also reads and parses the asset right away.
        register(PackagesService::class.java, PackagesService(get(FileService::class.java), get(PathService::class.java)))
        register(VariableConfig::class.java, VariableConfig(get(FileService::class.java)))
    }
}
