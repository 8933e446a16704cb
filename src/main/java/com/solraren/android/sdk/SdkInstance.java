/*
 * Builds the SDK's object graph and publishes its parts through static fields. initialize creates
 * an instance only while the static instance is null and otherwise just logs. The constructor
 * wires the parts in dependency order: preferences, configuration, event sink, screen and gesture
 * tracking, logging level, remote configuration and telemetry. Gestures flow from the touch
 * gesture detector through GestureProcessor into the event sink. The static getters return what
 * the constructor stored, so they are meant to be read after initialize.
 */
package com.solraren.android.sdk;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.solraren.android.common.features.logging.Logger;
import com.solraren.android.common.features.logging.LoggerLevelChooser;
import com.solraren.android.common.features.preferences.PreferencesStore;
import com.solraren.android.internal.core.telemetry.processing.TelemetryManager;
import com.solraren.android.internal.features.config.RemoteConfigFetcher;

public final class SdkInstance {

    @Nullable
    @VisibleForTesting
    public static SdkInstance instance;
    public static LiveActivityProvider applicationHolder;
    public static PreferenceChangeListener eventRecorder;
    public static TouchListenerRegistry mainTracker;
    public static CsConfiguration userPrefs;

    @NonNull
    @VisibleForTesting
    public static final Logger logger = new Logger("SolrarenModule");
    public static PreferencesStore preferencesStore;
    public static NetworkChangeMonitor remoteConfig;
    // The monitor holds its listeners weakly: the fetcher is kept here.
    public static RemoteConfigFetcher configFetcher;
    public static TelemetryManager telemetry;
    public static EventSink eventSink;
    public static GestureTouchListener gestureListener;

    public SdkInstance(@NonNull Context context) {
        // The context must be the Application itself; any other Context fails this cast with
        // ClassCastException.
        Application application = (Application) context;
        // Starts the startup timer. The time from here to the telemetry call is passed to
        // TelemetryStarter.
        long startedAt = SystemClock.elapsedRealtime();
        applicationHolder = new LiveActivityProvider(application);
        // Configuration, the event sink and the preference listener all read this one preferences
        // store, so it is created first.
        preferencesStore = new PreferencesStore(context);
        userPrefs = new CsConfiguration(preferencesStore);
        eventSink = new EventSink(application, preferencesStore, userPrefs);
        eventRecorder = new PreferenceChangeListener(preferencesStore, eventSink);
        // Screen views follow the app start event, which the event sink sends first.
        new ScreenViewReporter(application, new PathGenerator(application, DisplayUtils.INSTANCE),
                preferencesStore, userPrefs, eventSink);
        mainTracker = new TouchListenerRegistry();
        // The registry holds its listeners weakly: the gesture listener is kept here.
        EventSink sink = eventSink;
        gestureListener = new GestureTouchListener(application, mainTracker,
                new TouchGestureDetector(application, new TrackingConfig(), new LifecycleContext()));
        // Each builder the processor emits goes to the captured sink, a local copy of the static
        // field, so the lambda keeps this instance even if the field is later reassigned.
        gestureListener.getDetector().setListener(new GestureProcessor(
                new EventsBuildersFactory(preferencesStore, new ScreenStateStore()),
                builder -> sink.accept(builder)));
        new LoggerLevelChooser(new LoggerLevelChooser.LoggerNonStatic(), preferencesStore);
        remoteConfig = new NetworkChangeMonitor(context);
        // The remote configuration is fetched now and again on each network change.
        configFetcher = new RemoteConfigFetcher(preferencesStore);
        remoteConfig.addListener(configFetcher);
        configFetcher.fetch();
        // elapsedRealtime is monotonic, so this difference is the construction time in
        // milliseconds, unaffected by wall-clock changes.
        telemetry = TelemetryStarter.start(application, userPrefs, SystemClock.elapsedRealtime() - startedAt);
    }

    @NonNull
    public static TouchListenerRegistry getMainTracker() {
        return mainTracker;
    }

    @NonNull
    public static SdkInstance initialize(@NonNull Context context) {
        // Later calls return the existing instance and ignore the context they pass.
        if (instance == null) {
            instance = new SdkInstance(context);
        } else {
            logger.d("SolrarenModule was already initialized.");
        }
        return instance;
    }

    @NonNull
    public static CsConfiguration getUserPrefs() {
        return userPrefs;
    }

    @NonNull
    public static LiveActivityProvider getApplicationHolder() {
        return applicationHolder;
    }

    @NonNull
    public static PreferencesStore getPreferencesStore() {
        return preferencesStore;
    }
}
