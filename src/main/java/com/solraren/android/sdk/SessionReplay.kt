/*
 * Builds, starts and tears down session replay recording as a single shared instance.
 * SessionReplayLauncher.start creates the event publishers and the touch tracker, passes them to
 * createProcessor to assemble a SessionReplayProcessor, stores the resulting SessionReplay in the
 * companion's instance field, and then starts the processor. While it runs, the record methods
 * push network, Flutter and web-view events into publisher objects that the processor also holds
 * as collectors. Launcher.stop runs SessionReplay.stop, which stops the collectors and detaches
 * the window, Flutter and lifecycle hooks, and only then clears the instance, so a later start
 * builds everything anew.
 */
package com.solraren.android.sdk

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ProcessLifecycleOwner
import com.solraren.android.api.bridge.flutter.FlutterInterface
import com.solraren.android.common.features.logging.Logger
import com.solraren.android.internal.features.sessionreplay.processing.SessionReplayProcessor

/**
 * Receives the same publisher objects that createProcessor puts among the processor's collectors,
 * so an event recorded here reaches the processor with no further wiring.
 */
internal class SessionReplay(
    private val networkEventPublisher: NetworkEventPublisher,
    private val jsErrorEventPublisher: EventBuffer,
    private val customErrorEventPublisher: CustomErrorEventPublisher,
    private val webViewEventPublisher: ReplayEventBuffer,
    private val srQuickLink: PreferencesConfig,
    internal val sessionReplayProcessor: SessionReplayProcessor,
    private val flutterSrEventPublisher: FlutterSrEventPublisher
) {

    companion object {
        /**
         * Only SessionReplayLauncher.start assigns this, and only its stop clears it. While it is
         * non-null, every further start call just logs and returns.
         */
        private var instance: SessionReplay? = null
        /**
         * Evaluated on first use, so a CsModule must already exist by then; otherwise that access
         * fails here (and the next one tries again).
         */
        private val preferences by lazy {
            // start reads this as an argument inside its try block, so a missing CsModule there is
            // logged as a failed start rather than thrown to the caller.
            MaskingRules(
                CsModule.instance?.preferencesStore
                    ?: throw IllegalStateException("PreferencesStore should not be null!")
            )
        }
        private val logger = Logger("SessionReplay")
    }

    fun recordNetworkEvent(event: NetworkSrEvent) {
        networkEventPublisher.events.add(event)
    }

    fun recordFlutterEvent(event: FlutterEvent) {
        flutterSrEventPublisher.events.add(event)
    }

    fun recordWebViewEvent(event: PendingEvent) {
        // Holds the buffer's monitor during the add. The network and Flutter paths above add to
        // their lists without taking any lock.
        synchronized(webViewEventPublisher) {
            webViewEventPublisher.pendingEvents.add(event)
        }
    }

    @VisibleForTesting
    fun stop() {
        val processor = sessionReplayProcessor
        // Stops every collector built by createProcessor, including the publishers that the record
        // methods feed, before any window or lifecycle hook is removed.
        for (collector in processor.collectors) {
            collector.stop()
        }
        processor.replayWindowWatcher.stopWatching()

        // Detach the pre-draw listener from the current window's decor view, if still reachable
        val drawListener = processor.decorViewDrawListener
        // When the reference yields no window, decorView stays null and no listener removal is
        // attempted.
        val window: Window? = drawListener.windowReference.get()
        var decorView: View? = null
        if (window != null) {
            decorView = window.decorView
            // A decor view that is not a ViewGroup counts as unreachable, so no observer is read
            // from it.
            if (decorView !is ViewGroup) {
                drawListener.logger.d("Cannot get decor view from activity.")
                decorView = null
            }
        }
        var viewTreeObserver: ViewTreeObserver? = decorView?.viewTreeObserver
        // Android's ViewTreeObserver throws IllegalStateException when used after it is no longer
        // alive, so a dead observer is dropped here rather than used.
        if (viewTreeObserver == null || !viewTreeObserver.isAlive) {
            viewTreeObserver = null
        }
        if (viewTreeObserver != null) {
            viewTreeObserver.removeOnPreDrawListener(drawListener)
            drawListener.logger.d("Listener to onDraw removed.")
        }

        FlutterInterface.setOnFlutterEventListener(null)
        // Empties the cached view entries held by the processor's config store.
        processor.replayConfigStore.viewCache.lruCache.evictAll()
        // The processor observes the app-wide ProcessLifecycleOwner, so without this removal it
        // would keep getting process lifecycle callbacks after stopping.
        processor.lifecycleOwner.lifecycle.removeObserver(processor.lifecycleObserver)
        // Pending-queue listeners are told to stop last, after every other hook above has been
        // taken down.
        for (listener in processor.pendingQueue.listeners) {
            listener.onStopProcess()
        }
    }

    object SessionReplayLauncher {

        internal fun getInstance(): SessionReplay? {
            return instance
        }

        /**
         * startNow goes straight to processor.start. A failure before instance is assigned leaves
         * it null, so a later call retries. If processor.start itself throws, instance stays set
         * and later calls only log that replay already started.
         */
        fun start(application: Application, startNow: Boolean) {
            try {
                if (instance == null) {
                    val solraren = CsModule.getInstance(application)
                    val networkEventProvider = NetworkEventPublisher()
                    val jsErrorEventPublisher = EventBuffer()
                    val customErrorEventProvider = CustomErrorEventPublisher()
                    val webViewEventProvider = ReplayEventBuffer()
                    val flutterSrEventProvider = FlutterSrEventPublisher()
                    val lifecycleContext = LifecycleContext()
                    // This 50 ms main-looper delayer is separate from the 200 ms one that
                    // createProcessor gives the processor.
                    val delayer = MainThreadDelayer(Handler(Looper.getMainLooper()), 50L)
                    val touchListenerRegistry = solraren.captureTouchEvent
                    val gestureProcessor = GestureProcessor()
                    val touchGestureTracker = TouchGestureTracker(
                        application,
                        lifecycleContext,
                        delayer,
                        touchListenerRegistry,
                        gestureProcessor
                    )
                    val metrics = DisplayMetrics()
                    val deviceInfo = DeviceInfo(application, metrics)
                    val decorViewDrawListener = DecorViewDrawListener()
                    // The publishers passed here are the same objects handed to SessionReplay
                    // below, which links the record methods to the processor's collectors.
                    val processor = createProcessor(
                        touchGestureTracker,
                        deviceInfo,
                        application,
                        decorViewDrawListener,
                        preferences,
                        solraren.liveActivityProvider,
                        BatchFileStore(application.applicationContext.filesDir.absolutePath),
                        networkEventProvider,
                        jsErrorEventPublisher,
                        customErrorEventProvider,
                        webViewEventProvider,
                        flutterSrEventProvider
                    )
                    val prefQuickLink =
                        PreferencesConfig(solraren.preferencesStore, solraren.configuration)
                    // Assigned before processor.start, so getInstance already returns this object
                    // while the processor is starting.
                    instance = SessionReplay(
                        networkEventProvider,
                        jsErrorEventPublisher,
                        customErrorEventProvider,
                        webViewEventProvider,
                        prefQuickLink,
                        processor,
                        flutterSrEventProvider
                    )
                    processor.start(startNow)
                    logger.i("Session Replay is starting")
                } else {
                    logger.d("Session Replay already started.")
                }
            } catch (exception: Exception) {
                logger.d("Something went wrong")
                logger.d("Session Replay couldn't be started. $exception")
            }
        }

        /**
         * instance is cleared only after SessionReplay.stop returns normally. If stop throws, the
         * error is logged, instance stays set, and calling stop again re-runs the whole teardown.
         */
        fun stop() {
            try {
                instance?.let {
                    it.stop()
                    instance = null
                    logger.i("Session Replay stopped")
                }
            } catch (exception: Exception) {
                logger.d("Something went wrong")
                logger.d("Session Replay couldn't be stopped. $exception")
            }
        }

        /**
         * Assembles the processor from the objects that start supplies plus ones built here. It
         * looks up CsModule through getInstance several times to read preferencesStore and
         * configuration.
         */
        internal fun createProcessor(
            touchGestureTracker: TouchGestureTracker,
            deviceInfo: DeviceInfo,
            application: Application,
            decorViewDrawListener: DecorViewDrawListener,
            maskingRules: MaskingRules,
            liveActivityProvider: LiveActivityProvider,
            fileStore: BatchFileStore,
            networkEventPublisher: NetworkEventPublisher,
            jsErrorEventPublisher: EventBuffer,
            customErrorEventPublisher: CustomErrorEventPublisher,
            webViewEventProvider: ReplayEventBuffer,
            flutterSrEventPublisher: FlutterSrEventPublisher
        ): SessionReplayProcessor {
            val solraren = CsModule.getInstance(application.applicationContext)
            val replayInputCapture = ReplayInputCapture(deviceInfo)
            val replayDebugCounter = ReplayDebugCounter()
            val startStopEventProvider = StartStopEventProvider(solraren.preferencesStore)
            // filterNotNull turns the nullable array into a List. Each of the ten entries comes
            // from a constructor or a parameter, so all of them remain, in this order.
            val collectors =
                arrayOf<ReplayCollector?>(
                    ViewMutationHandler(ViewTreeState()),
                    touchGestureTracker,
                    networkEventPublisher,
                    jsErrorEventPublisher,
                    customErrorEventPublisher,
                    webViewEventProvider,
                    flutterSrEventPublisher,
                    replayInputCapture,
                    replayDebugCounter,
                    startStopEventProvider
                )
                    .filterNotNull()
            val lifecycleOwner = ProcessLifecycleOwner.get()
            // replayInputCapture is used twice: it is a collector above and also an input to these
            // session stats.
            val sessionStats = ReplayDataCollector(
                solraren.preferencesStore,
                solraren.configuration,
                deviceInfo,
                replayInputCapture,
                solraren.networkStateInfo,
                TimestampWindow(Clock()),
                FrameClock()
            )
            // Shared by the processor and the recorder
            val cache = ReplayFileWriter(fileStore)
            return SessionReplayProcessor(
                application,
                maskingRules,
                deviceInfo,
                decorViewDrawListener,
                liveActivityProvider,
                lifecycleOwner,
                sessionStats,
                cache,
                collectors,
                startStopEventProvider,
                replayDebugCounter,
                ReplayPreferences(solraren.preferencesStore),
                ReplayWindowWatcher(application, decorViewDrawListener),
                MainThreadDelayer(Handler(Looper.getMainLooper()), 200L),
                ViewLightConverter(
                    LifecycleContext(),
                    maskingRules,
                    // Jetpack Compose capture only when its feature flag is enabled
                    if (CsModule.instance?.isFeatureFlagEnabled("sr_jetpack_compose") == true) {
                        ComposeListenerFactory.create()
                    } else {
                        // This is also null when CsModule.instance is null, because the safe call
                        // then gives null and the comparison with true fails.
                        null
                    }
                ),
                AppContext(application.applicationContext),
                ReplayConfigStore(
                    CsModule.getInstance(application.applicationContext).preferencesStore,
                    maskingRules
                ),
                ReplayScheduler(),
                ReplayBuffer(
                    CsModule.getInstance(application.applicationContext).preferencesStore,
                    CsModule.getInstance(application.applicationContext).configuration
                ),
                SrEventBuffer(524288),
                ReplayRecorder(
                    deviceInfo,
                    CsModule.getInstance(application.applicationContext).configuration,
                    CsModule.getInstance(application.applicationContext).preferencesStore,
                    cache
                ),
                Logger("SessionReplayProcessor"),
                PendingQueue()
            )
        }
    }
}
