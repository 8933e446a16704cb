package com.solraren.android.sdk;

import com.solraren.protobuf.GeneratedMessageLite;

/**
 * One session replay event as sent in a replay batch: exactly one of its kinds is set.
 * The info string lists the fields for the lite runtime: after the header (flags, field count, oneof
 * count, has-bits count, lowest and highest field number, entry count, map, repeated and
 * check-initialised counts) each field as its number and type; "<" is a message in the oneof,
 * followed by the oneof index; the objects name the oneof fields and then each kind's class in
 * field order.
 */
public final class SessionReplayEventProto extends GeneratedMessageLite<SessionReplayEventProto, SessionReplayEventProto.Builder> {
    private static final SessionReplayEventProto DEFAULT_INSTANCE;
    private static volatile ProtoParser<SessionReplayEventProto> PARSER;
    private int eventCase_ = 0;
    private java.lang.Object event_;

    static {
        DEFAULT_INSTANCE = new SessionReplayEventProto();
        GeneratedMessageLite.registerDefaultInstance(SessionReplayEventProto.class, DEFAULT_INSTANCE);
    }

    private SessionReplayEventProto() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static SessionReplayEventProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public NetworkEventProto getNetworkEvent() {
        return eventCase_ == 1 ? (NetworkEventProto) event_ : NetworkEventProto.getDefaultInstance();
    }

    public boolean hasNetworkEvent() {
        return eventCase_ == 1;
    }

    public JsErrorProto getJsError() {
        return eventCase_ == 2 ? (JsErrorProto) event_ : JsErrorProto.getDefaultInstance();
    }

    public boolean hasJsError() {
        return eventCase_ == 2;
    }

    public CustomErrorProto getCustomError() {
        return eventCase_ == 3 ? (CustomErrorProto) event_ : CustomErrorProto.getDefaultInstance();
    }

    public boolean hasCustomError() {
        return eventCase_ == 3;
    }

    public QualityChangeProto getQualityChange() {
        return eventCase_ == 4 ? (QualityChangeProto) event_ : QualityChangeProto.getDefaultInstance();
    }

    public boolean hasQualityChange() {
        return eventCase_ == 4;
    }

    public CrashEventProto getCrash() {
        return eventCase_ == 5 ? (CrashEventProto) event_ : CrashEventProto.getDefaultInstance();
    }

    public boolean hasCrash() {
        return eventCase_ == 5;
    }

    public ViewAddedProto getViewAdded() {
        return eventCase_ == 6 ? (ViewAddedProto) event_ : ViewAddedProto.getDefaultInstance();
    }

    public boolean hasViewAdded() {
        return eventCase_ == 6;
    }

    public ViewRemovedProto getViewRemoved() {
        return eventCase_ == 7 ? (ViewRemovedProto) event_ : ViewRemovedProto.getDefaultInstance();
    }

    public boolean hasViewRemoved() {
        return eventCase_ == 7;
    }

    public ViewUpdateItem getViewUpdate() {
        return eventCase_ == 8 ? (ViewUpdateItem) event_ : ViewUpdateItem.getDefaultInstance();
    }

    public boolean hasViewUpdate() {
        return eventCase_ == 8;
    }

    public PositionHistoryProto getPositionHistory() {
        return eventCase_ == 9 ? (PositionHistoryProto) event_ : PositionHistoryProto.getDefaultInstance();
    }

    public boolean hasPositionHistory() {
        return eventCase_ == 9;
    }

    public StartTelemetryPayload getStartTelemetry() {
        return eventCase_ == 10 ? (StartTelemetryPayload) event_ : StartTelemetryPayload.getDefaultInstance();
    }

    public boolean hasStartTelemetry() {
        return eventCase_ == 10;
    }

    @java.lang.Override
    protected final java.lang.Object dynamicMethod(MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SessionReplayEventProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{"event_", "eventCase_", NetworkEventProto.class, JsErrorProto.class, CustomErrorProto.class, QualityChangeProto.class, CrashEventProto.class, ViewAddedProto.class, ViewRemovedProto.class, ViewUpdateItem.class, PositionHistoryProto.class, StartTelemetryPayload.class};
                java.lang.String info = "\u0000\n\u0001\u0000\u0001\n\n\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000\u0004<\u0000\u0005<\u0000\u0006<\u0000\u0007<\u0000\u0008<\u0000\u0009<\u0000\n<\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                ProtoParser<SessionReplayEventProto> parser = PARSER;
                if (parser == null) {
                    synchronized (SessionReplayEventProto.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<SessionReplayEventProto, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setNetworkEvent(NetworkEventProto value) {
            copyOnWrite();
            instance.event_ = value;
            instance.eventCase_ = 1;
            return this;
        }

        public NetworkEventProto getNetworkEvent() {
            return instance.getNetworkEvent();
        }

        public Builder setJsError(JsErrorProto value) {
            copyOnWrite();
            instance.event_ = value;
            instance.eventCase_ = 2;
            return this;
        }

        public JsErrorProto getJsError() {
            return instance.getJsError();
        }

        public Builder setCustomError(CustomErrorProto value) {
            copyOnWrite();
            instance.event_ = value;
            instance.eventCase_ = 3;
            return this;
        }

        public Builder setQualityChange(QualityChangeProto value) {
            copyOnWrite();
            instance.event_ = value;
            instance.eventCase_ = 4;
            return this;
        }

        public Builder setCrash(CrashEventProto value) {
            copyOnWrite();
            instance.event_ = value;
            instance.eventCase_ = 5;
            return this;
        }

        public Builder setViewAdded(ViewAddedProto value) {
            copyOnWrite();
            instance.event_ = value;
            instance.eventCase_ = 6;
            return this;
        }

        public Builder setViewRemoved(ViewRemovedProto value) {
            copyOnWrite();
            instance.event_ = value;
            instance.eventCase_ = 7;
            return this;
        }

        public Builder setViewUpdate(ViewUpdateItem value) {
            copyOnWrite();
            instance.event_ = value;
            instance.eventCase_ = 8;
            return this;
        }

        public Builder setPositionHistory(PositionHistoryProto value) {
            copyOnWrite();
            instance.event_ = value;
            instance.eventCase_ = 9;
            return this;
        }

        public Builder setStartTelemetry(StartTelemetryPayload value) {
            copyOnWrite();
            instance.event_ = value;
            instance.eventCase_ = 10;
            return this;
        }
    }
}
