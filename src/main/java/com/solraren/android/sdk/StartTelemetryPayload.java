package com.solraren.android.sdk;

import com.solraren.protobuf.GeneratedMessageLite;

/**
 * The start of a session replay as a telemetry event: when it started, why (regular or forced)
 * and whether it was a fresh start. Fields: 1 timestamp (int64), 2 reason (enum), 3 is_fresh_start
 * (bool).
 */
public final class StartTelemetryPayload extends GeneratedMessageLite<StartTelemetryPayload, StartTelemetryPayload.Builder> {
    private static final StartTelemetryPayload DEFAULT_INSTANCE;
    private static volatile ProtoParser<StartTelemetryPayload> PARSER;
    private long timestamp_;
    private int reason_;
    private boolean isFreshStart_;

    static {
        DEFAULT_INSTANCE = new StartTelemetryPayload();
        GeneratedMessageLite.registerDefaultInstance(StartTelemetryPayload.class, DEFAULT_INSTANCE);
    }

    private StartTelemetryPayload() {
    }

    /** Why the session replay started. */
    public enum StartReason {
        START_REASON_UNSPECIFIED(0),
        START_REASON_REGULAR(1),
        START_REASON_FORCED(2);

        private final int value;

        StartReason(int value) {
            this.value = value;
        }

        public int getNumber() {
            return value;
        }
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static StartTelemetryPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public long getTimestamp() {
        return timestamp_;
    }

    public StartReason getReason() {
        for (StartReason reason : StartReason.values()) {
            if (reason.getNumber() == reason_) {
                return reason;
            }
        }
        return StartReason.START_REASON_UNSPECIFIED;
    }

    public boolean getIsFreshStart() {
        return isFreshStart_;
    }

    @java.lang.Override
    protected final java.lang.Object dynamicMethod(MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StartTelemetryPayload();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{"timestamp_", "reason_", "isFreshStart_"};
                java.lang.String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0002\u0002\f\u0003\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                ProtoParser<StartTelemetryPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (StartTelemetryPayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<StartTelemetryPayload, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setTimestamp(long value) {
            copyOnWrite();
            instance.timestamp_ = value;
            return this;
        }

        public Builder setReason(StartReason value) {
            copyOnWrite();
            instance.reason_ = value.getNumber();
            return this;
        }

        public Builder setIsFreshStart(boolean value) {
            copyOnWrite();
            instance.isFreshStart_ = value;
            return this;
        }
    }
}
