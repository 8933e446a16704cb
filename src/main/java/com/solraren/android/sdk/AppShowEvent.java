/*
 * Defines the app show event, built with type code 1, which logs "App show" at info level.
 * SessionStartFilter treats type 1, like an app start, as a candidate for opening a new session.
 */
package com.solraren.android.sdk;

public final class AppShowEvent extends GestureEvent {

    public static final class AppShowEventBuilder extends GestureEvent.EventBuilder {
        public AppShowEventBuilder() {
            super(1);
        }

        @Override // com.solraren.android.sdk.GestureEvent.EventBuilder
        public final GestureEvent build() {
            return new AppShowEvent(this);
        }
    }

    public AppShowEvent(AppShowEventBuilder appShowEventBuilder) {
        super(appShowEventBuilder);
    }

    @Override // com.solraren.android.sdk.GestureEvent
    public final void logEvent() {
        LOGGER.i("App show", new Object[0]);
    }
}
