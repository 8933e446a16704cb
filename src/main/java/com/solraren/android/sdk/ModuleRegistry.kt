package com.solraren.android.sdk

import android.app.Application
import androidx.annotation.VisibleForTesting
import com.solraren.android.common.error.analysis.NetworkEvent
import com.solraren.android.common.features.logging.Logger

/**
 * The SDK's optional modules (ModuleRegistry2.moduleClassNames), loaded by class name when the SDK
 * starts: a module class the app does not hold is skipped. Starting them opens the SDK session the
 * modules work in (SdkSessionHolder). The core may listen to the network events a module reports.
 */
class ModuleRegistry private constructor(val modules: List<Module>) {

    /** Told of each API error a module reports; none by default. */
    @Volatile
    var eventListener: NetworkEventListener? = null

    /** A module: made by its no-argument constructor, started once with the application. */
    interface Module {
        fun start(application: Application)
    }

    fun interface NetworkEventListener {
        fun onNetworkEvent(event: NetworkEvent)
    }

    companion object {
        private val logger = Logger("ModuleRegistry")

        @Volatile
        @VisibleForTesting
        internal var instance: ModuleRegistry? = null

        /** Null until the SDK has started its modules. */
        @JvmStatic
        fun getInstance(): ModuleRegistry? = instance

        /** Loads and starts the modules once; later calls return the running registry. */
        @JvmStatic
        @Synchronized
        fun start(application: Application): ModuleRegistry {
            instance?.let { return it }
            SdkInstance.initialize(application)
            val sink = SdkInstance.eventSink
            SdkSessionHolder.current = SdkSession(SdkInstance.userPrefs) { log -> sink.accept(log) }
            val modules = ModuleRegistry2.moduleClassNames.mapNotNull { load(it) }
            val registry = ModuleRegistry(modules)
            instance = registry
            for (module in modules) {
                module.start(application)
            }
            return registry
        }

        private fun load(className: String): Module? =
            try {
                Class.forName(className).getDeclaredConstructor().newInstance() as Module
            } catch (e: ClassNotFoundException) {
                logger.d("Module %s is not in the app.", className)
                null
            } catch (e: ReflectiveOperationException) {
                logger.e(e, "Module %s could not be created.", className)
                null
            }
    }
}
