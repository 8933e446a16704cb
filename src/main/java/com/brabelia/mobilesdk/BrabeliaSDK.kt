package com.brabelia.mobilesdk

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import com.brabelia.mobilesdk.core.CoreContext
import com.brabelia.mobilesdk.core.CoreModule
import com.brabelia.mobilesdk.core.CoreModuleImpl
import com.brabelia.mobilesdk.core.scheduler.TaskScheduler
import com.brabelia.mobilesdk.database.DataModule
import com.brabelia.mobilesdk.database.DbContext
import com.brabelia.mobilesdk.database.providers.room.RoomDataModule
import com.brabelia.mobilesdk.surveyengine.EngineContext
import com.brabelia.mobilesdk.surveyengine.EngineModule
import com.brabelia.mobilesdk.surveyengine.SurveyEngineModule
import com.brabelia.mobilesdk.sync.SyncComponent
import com.brabelia.mobilesdk.sync.SyncModule
import com.brabelia.mobilesdk.sync.SyncModuleImpl
import com.brabelia.mobilesdk.trigger.TriggerAction
import com.brabelia.mobilesdk.trigger.TriggerContext
import com.brabelia.mobilesdk.trigger.TriggerModule
import com.brabelia.mobilesdk.trigger.TriggerModuleImpl
import com.brabelia.mobilesdk.utils.Flags
import com.brabelia.mobilesdk.utils.Logger
import java.io.IOException

/**
 * [SDK] is entry point to configure and initialize SDK
 */
@SuppressLint("StaticFieldLeak")
object BrabeliaSDK {

    /* Private properties */
    @SuppressLint("StaticFieldLeak")
    private var context: Context? = null

    /**
     * Interface to initialize a [Module]
     */
    interface Module {

        /**
         * @param application Application instance
         * @param setup Set customize setup for module
         */
        @Throws(PackageManager.NameNotFoundException::class, IOException::class)
        fun initialize(application: Application, setup: Setup)
    }

    /**
     * Class to set up init parameters for the SDK
     */
    class Setup(private val application: Application) {
        /**
         * The root path passed to the SDK modules through this setup
         */
        var rootPath: Uri? = null

        /**
         * To override the core module implementation [CoreContext.instance]
         */
        var coreModule: CoreModule? = null

        /**
         * To override the database module implementation [DbContext.instance]
         */
        private var dataModule: DataModule? = null

        /**
         * The survey engine module, always a [SurveyEngineModule]
         */
        private var engineModule: EngineModule? = null

        /**
         * To override the sync module implementation [SyncComponent.instance]
         */
        private var syncModule: SyncModule? = null

        private var triggerModule: TriggerModule? = null

        /**
         * Set [rootPath] value to [path] param
         * @return The [BrabeliaSDK.Setup] itself
         */
        fun rootPath(path: Uri?) = apply { this.rootPath = path }

        /**
         * Set [coreModule] value to [module] param
         * @return The [BrabeliaSDK.Setup] itself
         */
        fun coreModule(module: CoreModule) = apply { this.coreModule = module }

        /**
         * Set [dataModule] value to [module] param
         * @return The [BrabeliaSDK.Setup] itself
         */
        fun dataModule(module: DataModule) = apply { this.dataModule = module }

        /**
         * Set [syncModule] value to [module] param
         * @return The [BrabeliaSDK.Setup] itself
         */
        fun syncModule(module: SyncModule) = apply { this.syncModule = module }

        /**
         * Apply the [BrabeliaSDK.Setup] to [BrabeliaSDK] and all its SDK modules
         */
        fun configure() {
            // The application context is stored rather than the Application, and it is set first,
            // so androidContext works even if a module's initialize throws later in this method.
            context = this.application.applicationContext

            // Defaults are filled in only where no override was set. The engine and trigger
            // modules are always replaced, because Setup has no setter for them.
            if (this.coreModule == null) this.coreModule = CoreModuleImpl()
            if (this.dataModule == null) this.dataModule = RoomDataModule()
            if (this.syncModule == null) this.syncModule = SyncModuleImpl()
            this.engineModule = SurveyEngineModule()
            this.triggerModule = TriggerModuleImpl()

            // Each module is initialized before any context instance below is assigned. During
            // initialize, CoreContext.instance and the other instances still hold whatever an
            // earlier configure set, or null on the first call. An exception here leaves all of
            // them unchanged.
            this.coreModule?.initialize(this.application, this)
            this.dataModule?.initialize(this.application, this)
            this.syncModule?.initialize(this.application, this)
            this.engineModule?.initialize(this.application, this)
            this.triggerModule?.initialize(this.application, this)

            // Init component instances
            CoreContext.instance = CoreContext(this.coreModule!!)
            // The !! checks cannot fail here because the lines above gave every module a value.
            DbContext.instance = DbContext(this.dataModule!!)
            SyncComponent.instance = SyncComponent(syncModule!!)
            EngineContext.instance = EngineContext(engineModule!!)
            TriggerContext.instance = TriggerContext(triggerModule!!)
            TaskScheduler.instance = TaskScheduler(this.application)

            // Restarting trigger program.
            val triggerContext = TriggerContext.instance
                ?: throw Exception(
                    Logger.joinWithSpace("\u2620\ufe0f", "TriggerContext is not configured. Please configure.")
                )
            // On each configure, every stored program of every stored server gets a START action,
            // so triggers are restarted from the database on every configure.
            val trigger = triggerContext.module.trigger
            try {
                val dbContext = DbContext.instance
                    ?: throw Exception(
                        Logger.joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure.")
                    )
                // The outer catch covers reading the server list. The catch inside the loop limits
                // a failure to one server, so the remaining servers are still restarted. Neither
                // catch rethrows; these errors are only logged.
                dbContext.module.server.getServerList().forEach { server ->
                    try {
                        val innerDbContext = DbContext.instance
                            ?: throw Exception(
                                Logger.joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure.")
                            )
                        innerDbContext.module.program.getPrograms(server.serverId)
                            .forEach { program ->
                                trigger.handleAction(TriggerAction.START, server.serverId, program.programKey)
                            }
                    } catch (e: Exception) {
                        Logger.reportError("Failed to restart trigger program", e)
                    }
                }
            } catch (e: Exception) {
                Logger.reportError("Failed to restart trigger problems", e)
            }
        }
    }

    /**
     * Get the root context of SDK
     */
    val androidContext: Context
        get() {
            // This throws until Setup.configure has run at least once.
            return this.context ?: throw Exception(
                Logger.joinWithSpace("\u2620\ufe0f", "BrabeliaSDK is not configured. Please configure.")
            )
        }

    /**
     * Get [SDK] version of build
     */
    @get:Throws(Exception::class)
    val sdkVersion: String
        get() {
            // This throws before configure, because CoreContext.instance is only assigned there.
            return when (val instance = CoreContext.instance) {
                null -> throw Exception(
                    Logger.joinWithSpace("\u2620\ufe0f", "CoreContext is not configured. Please configure.")
                )
                else -> instance.module.device.variableValue
            }
        }

    /**
     * Set new SDK Logger for [SDK] to bridge logs
     * from SDK to host application
     * You able to implement a proxy to redirect logs
     * from [SDK] or transform the logs to another format
     *
     * @param bridge Implement of new [SDKLogBridge]
     */
    fun setLogBridge(bridge: SDKLogBridge?) {
        Logger.bridge = bridge
    }

    /**
     * Enable or disable logs from SDK
     * [Flags.verbose] will be disabled if enable logs is \"false\"
     * [Flags.debugEnabled] will be disabled if enable logs is \"false\"
     *
     * @param enable Enable logs from SDK
     */
    fun enableLog(enable: Boolean) {
        // All four flags take the same value, so disabling logs also turns off offlineMode and
        // strict, not just verbose and debugEnabled.
        Flags.debugEnabled = enable
        Flags.offlineMode = enable
        Flags.verbose = enable
        Flags.strict = enable
    }

    /**
     * This may be null. It is replaced on every call to setAccessTokenProvider.
     */
    internal var accessTokenProvider: AccessTokenProvider? = null

    /**
     * set [accessTokenProvider] for SDK
     * by [AccessTokenProvider]
     *
     * @param provider Implement of [AccessTokenProvider]
     */
    fun setAccessTokenProvider(provider: AccessTokenProvider?) {
        BrabeliaSDK.accessTokenProvider = provider
    }
}
