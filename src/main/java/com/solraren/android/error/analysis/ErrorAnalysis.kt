/*
 * Takes raw network events, checks the per-screen-view limit and routes each event by source to a
 * native or web view processor. Accepted results go to session replay and a counter, and native
 * ones also go to the module event listener. Feature switches are project configuration flags read
 * through the current session, where null means the flag could not be read. Crash reports go to a
 * lazily built reporter that saves, sends or deletes pending events. The companion assembles one
 * shared instance, whose two processors reuse one URL processor, compressor and encryptor.
 */
package com.solraren.android.error.analysis

import androidx.annotation.StringDef
import androidx.annotation.VisibleForTesting
import com.solraren.android.common.error.analysis.NetworkEvent
import com.solraren.android.common.features.logging.Logger
import com.solraren.android.common.utils.ScreenViewTracker
import com.solraren.android.error.analysis.internal.crash.AndroidThreadReport
import com.solraren.android.error.analysis.internal.crash.CrashEventReporter
import com.solraren.android.error.analysis.internal.crash.CrashEventWriterReader
import com.solraren.android.error.analysis.internal.crash.NetworkDispatcher
import com.solraren.android.error.analysis.internal.network.NativeNetworkEventProcessor
import com.solraren.android.error.analysis.internal.network.NetworkEventCounter
import com.solraren.android.error.analysis.internal.network.WebViewNetworkEventProcessor
import com.solraren.android.error.analysis.internal.network.processors.NetworkEventCompressor
import com.solraren.android.error.analysis.internal.network.processors.NetworkEventConfigurator
import com.solraren.android.error.analysis.internal.network.processors.NetworkEventEncryptor
import com.solraren.android.error.analysis.internal.network.processors.isAccepted
import com.solraren.android.error.analysis.internal.network.processors.NetworkEventPIIAnonymizer
import com.solraren.android.error.analysis.internal.network.processors.NetworkEventUrlProcessor
import com.solraren.android.error.analysis.internal.network.processors.encryption.AsymmetricCryptor
import com.solraren.android.error.analysis.internal.network.processors.encryption.SymmetricCryptor
import com.solraren.android.error.analysis.internal.util.SdkDataProvider
import com.solraren.android.error.analysis.internal.util.SdkDataProviderImpl
import com.solraren.android.sdk.ConfigFlagReader
import com.solraren.android.sdk.EventLogBuilder
import com.solraren.android.sdk.ModuleRegistry
import com.solraren.android.sdk.NetworkSrEvent
import com.solraren.android.sdk.SdkInstance
import com.solraren.android.sdk.SdkSessionHolder
import com.solraren.android.sdk.SessionReplay
import com.solraren.android.sdk.projectConfiguration
import org.json.JSONObject

@Suppress("TooGenericExceptionCaught")
class ErrorAnalysis
/**
 * Injected for tests; elsewhere the companion's shared instance is used, so all callers share one
 * counter and one crash reporter.
 */
@VisibleForTesting internal constructor(
    private val nativeNetworkEventProcessor: NativeNetworkEventProcessor,
    private val webViewNetworkEventProcessor: WebViewNetworkEventProcessor,
    private val networkEventCounter: NetworkEventCounter,
    private val sdkDataProvider: SdkDataProvider
) {

    private val logger: Logger = Logger("ErrorAnalysis")
    // Built on first use, so the files directory path is only requested when a crash method is
    // first called.
    private val crashReporter: CrashEventReporter by lazy {
        CrashEventReporter(
            sdkDataProvider = sdkDataProvider,
            crashEventWriterReader = CrashEventWriterReader(filesDirPath = sdkDataProvider.getFilesDirAbsolutePath()),
            networkDispatcher = NetworkDispatcher()
        )
    }
    // Fetched again on each access and may be null; when it is null, the first-screen check and
    // the counter reset are both skipped.
    private val screenViewTracker: ScreenViewTracker?
        get() = sdkDataProvider.getScreenViewTracker()

    // Runs for each accepted event. When the tracker reports that the event came before any screen
    // view, the log from eventLogGenerated goes through the current session's log sender, if there
    // is one.
    private fun checkForSendingBeforeFirstScreen() {
        if (screenViewTracker?.isSentBeforeFirstScreen == true) {
            logger.i("No screenview detected. API error is linked to screenviews. Please implement screenview tracking to enable it.")
            SdkSessionHolder.current?.logSender?.send(eventLogGenerated)
        }
    }

    // Accepted web view events are recorded and counted with no api_errors flag check, and the
    // module event listener is not notified.
    private fun dispatchWebViewEvent(rawEvent: NetworkEvent) {
        val event = webViewNetworkEventProcessor.processEvent(rawEvent)
        if (event.isAccepted) {
            checkForSendingBeforeFirstScreen()
            SessionReplay.SessionReplayLauncher.getInstance()?.recordNetworkEvent(NetworkSrEvent(event))
            networkEventCounter.incrementCounter()
        }
    }

    // Returns null when there is no SDK instance or configuration, or when reading throws. With no
    // current session, the default checker answers false for every flag.
    private fun isFlagEnabled(flag: String): Boolean? {
        try {
            val configuration = SdkInstance.instance?.projectConfiguration() ?: return null

            val flagChecker = SdkSessionHolder.current?.let { sdkInstance ->
                ConfigFlagReader(sdkInstance)
            } ?: DefaultFlagChecker
            return flagChecker(configuration, flag)
        } catch (t: Throwable) {
            logger.e(t, "Cannot found if error analysis is enabled")
        }
        return null
    }

    // Returns false when there is no session, no crash config or the config is disabled; otherwise
    // returns the crash_reporter flag, which is null if it cannot be read.
    fun isCrashReportingEnabled(): Boolean? {
        SdkSessionHolder.current?.crashConfig?.let { crashConfig ->
            if (crashConfig.enabled) {
                return isFlagEnabled("crash_reporter")
            }
        }
        return false
    }

    // The flag is only looked up for accepted events because of the short-circuit, and isEnabled
    // turns an unreadable flag into false.
    private fun dispatchNativeEvent(rawEvent: NetworkEvent) {
        val event = nativeNetworkEventProcessor.processEvent(rawEvent)
        if (event.isAccepted && isEnabled()) {
            checkForSendingBeforeFirstScreen()
            logger.i(
                "API Error - ${event.statusCode} ${event.httpMethod} ${event.url}"
            )
            SessionReplay.SessionReplayLauncher.getInstance()?.recordNetworkEvent(NetworkSrEvent(event))
            ModuleRegistry.getInstance()?.eventListener?.onNetworkEvent(event)
            networkEventCounter.incrementCounter()
        }
    }

    // A new object is built on every read, so no caller shares or mutates another's copy.
    val eventLogGenerated: JSONObject
        get() = EventLogBuilder().apply {
            additionalContext = "Event sent before 1st screen view: API Error"
            logTypeDescription = "Informational log"
            logType = "INFO"
            message = "NetworkRequestMetric"
        }.build()

    // On a screen change the counter is reset before the last screen number is updated, so the
    // limit applies to each screen view separately.
    private fun isNetworkEventLimitReached(): Boolean {
        if (screenViewTracker?.isScreenNumberChanged == true) {
            networkEventCounter.resetCounter()
            screenViewTracker?.updateLastScreenNumber()
        }
        return networkEventCounter.isMaxNetworkEventLimitReached
    }

    fun deletePendingCrashEvents() = crashReporter.deletePendingCrashEvents()

    // A missing configuration or an unreadable flag counts as disabled.
    fun isEnabled(): Boolean = isFlagEnabled("api_errors") ?: false

    // The metric reports back through this instance's sendEvent and takes its times from the wall
    // clock. Source defaults to native, and sendEvent routes only native and webview.
    fun newNetworkMetric(
        url: String,
        httpMethod: String,
        source: String = "native",
    ): NetworkMetric = NetworkMetric(
        url = url,
        httpMethod = httpMethod,
        source = source,
        requestTimeProvider = System::currentTimeMillis,
        eventSender = ::sendEvent,
    )

    // Saved crash events are also handed to SessionReplayEventSink, which queues them in session
    // replay and stores a batch at once.
    internal fun saveCrashEvent(event: AndroidThreadReport) =
        crashReporter.saveCrashEvent(event, SessionReplayEventSink)

    // The limit check runs first and also resets the counter on a screen change. Events with any
    // other source are dropped without a log. Every throwable is caught and logged at debug level,
    // so callers are never interrupted.
    fun sendEvent(rawEvent: NetworkEvent) {
        @Suppress("TooGenericExceptionCaught")
        try {
            if (isNetworkEventLimitReached()) {
                logger.i("Limit of 20 API errors per screenview has been reached for the current screenview. API Error collection is paused until next screenview")
            } else {
                when (rawEvent.source) {
                    "webview" -> dispatchWebViewEvent(rawEvent)
                    "native" -> dispatchNativeEvent(rawEvent)
                }
            }
        } catch (t: Throwable) {
            Logger("ErrorAnalysis").d(t, "Exception received while sending api error")
        }
    }

    fun sendPendingCrashEvents() = crashReporter.sendPendingCrashEvents()

    // This string def is kept only in source, so lint checks HTTP method arguments and nothing
    // remains at run time; all lists the same nine values.
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(
        value = [
            HttpMethod.GET, HttpMethod.PUT, HttpMethod.POST, HttpMethod.DELETE,
            HttpMethod.HEAD, HttpMethod.PATCH, HttpMethod.OPTIONS, HttpMethod.TRACE,
            HttpMethod.CONNECT,
        ]
    )
    annotation class HttpMethod {
        companion object {
            const val GET = "GET"
            const val PUT = "PUT"
            const val POST = "POST"
            const val DELETE = "DELETE"
            const val HEAD = "HEAD"
            const val PATCH = "PATCH"
            const val OPTIONS = "OPTIONS"
            const val TRACE = "TRACE"
            const val CONNECT = "CONNECT"

            internal val all: List<String> =
                listOf(GET, PUT, POST, DELETE, HEAD, PATCH, OPTIONS, TRACE, CONNECT)

        }
    }

    companion object {
        /**
         * These three objects are shared by both processors in the instance below.
         */
        private val urlProcessor: NetworkEventUrlProcessor = NetworkEventUrlProcessor()
        private val networkEventCompressor: NetworkEventCompressor = NetworkEventCompressor()
        /**
         * The asymmetric part takes ProjectKeyBytes, a function that reads the project's public
         * key from the current configuration.
         */
        private val encryptor = NetworkEventEncryptor(
            symmetricCryptor = SymmetricCryptor(),
            asymmetricCryptor = AsymmetricCryptor(ProjectKeyBytes)
        )

        /**
         * Created eagerly when the companion initializes. Only the native processor gets a PII
         * anonymizer, so patterns set through setUrlMaskingPatterns reach only the native
         * processor.
         */
        @JvmStatic
        val instance: ErrorAnalysis = ErrorAnalysis(
            nativeNetworkEventProcessor = NativeNetworkEventProcessor(
                urlProcessor = urlProcessor,
                networkEventConfigurator = NetworkEventConfigurator(),
                piiAnonymizer = NetworkEventPIIAnonymizer(),
                networkEventCompressor = networkEventCompressor,
                networkEventEncryptor = encryptor,
            ),
            webViewNetworkEventProcessor = WebViewNetworkEventProcessor(
                urlProcessor = urlProcessor,
                networkEventCompressor = networkEventCompressor,
                networkEventEncryptor = encryptor,
            ),
            networkEventCounter = NetworkEventCounter(),
            sdkDataProvider = SdkDataProviderImpl()
        )

        /**
         * You can provide a list of URL Patterns to mask them
         *
         * @param patterns the list of URL Patterns.
         */
        @Suppress("UNUSED")
        @JvmStatic
        fun setUrlMaskingPatterns(patterns: List<String>) =
            instance.nativeNetworkEventProcessor.piiAnonymizer.setUrlMaskingPatterns(patterns)

    }
}
