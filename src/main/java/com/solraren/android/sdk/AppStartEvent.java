/*
 * Defines the app start event, built with type code 0, which logs "App start" at info level.
 * SessionStartFilter treats type 0, like an app show, as a candidate for opening a new session.
 */
package com.solraren.android.sdk;

public final class AppStartEvent extends GestureEvent {

    public static final class AppStartEventBuilder extends GestureEvent.EventBuilder {
        public AppStartEventBuilder() {
            super(0);
        }

        @Override // com.solraren.android.sdk.GestureEvent.EventBuilder
        public final GestureEvent build() {
            return new AppStartEvent(this);
        }
    }

    public AppStartEvent(AppStartEventBuilder appStartEventBuilder) {
        super(appStartEventBuilder);
    }

    @Override // com.solraren.android.sdk.GestureEvent
    public final void logEvent() {
        LOGGER.i("App start", new Object[0]);
    }
}
