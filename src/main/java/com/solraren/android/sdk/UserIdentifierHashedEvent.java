/*
 * Defines the user identifier event, built with type code 22. The builder's userId is copied into
 * the event when it is built, and logEvent prints that value at info level.
 */
package com.solraren.android.sdk;

import org.jetbrains.annotations.NotNull;

public final class UserIdentifierHashedEvent extends GestureEvent {

    @NotNull
    public final String userIdHash;

    public static final class UserIdentifierHashedEventBuilder extends GestureEvent.EventBuilder {

        @NotNull
        public String userId = "";

        public UserIdentifierHashedEventBuilder() {
            super(22);
        }

        @Override // com.solraren.android.sdk.GestureEvent.EventBuilder
        public final GestureEvent build() {
            return new UserIdentifierHashedEvent(this);
        }

        @NotNull
        public final String getUserId() {
            return this.userId;
        }
    }

    public UserIdentifierHashedEvent(UserIdentifierHashedEventBuilder userIdentifierHashedEventBuilder) {
        super(userIdentifierHashedEventBuilder);
        // Copied as the builder holds it; no hashing happens in this class.
        this.userIdHash = userIdentifierHashedEventBuilder.getUserId();
    }

    @Override // com.solraren.android.sdk.GestureEvent
    public final void logEvent() {
        GestureEvent.LOGGER.i("User identifier hashed sent " + this.userIdHash, new Object[0]);
    }
}
