package com.solraren.android.sdk;

import com.solraren.protobuf.GeneratedMessageLite;

/**
 * A crash as a session replay event: when it happened and which saved crash report it is.
 */
public final class CrashEventProto extends GeneratedMessageLite<CrashEventProto, CrashEventProto.Builder> {
    private static final CrashEventProto DEFAULT_INSTANCE;
    private static volatile ProtoParser<CrashEventProto> PARSER;
    private long timestamp_;
    private long crashId_;
    private long relativeTime_;

    static {
        DEFAULT_INSTANCE = new CrashEventProto();
        GeneratedMessageLite.registerDefaultInstance(CrashEventProto.class, DEFAULT_INSTANCE);
    }

    private CrashEventProto() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static CrashEventProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public long getTimestamp() {
        return timestamp_;
    }

    public long getCrashId() {
        return crashId_;
    }

    public long getRelativeTime() {
        return relativeTime_;
    }

    @java.lang.Override
    protected final java.lang.Object dynamicMethod(MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CrashEventProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{"timestamp_", "crashId_", "relativeTime_"};
                java.lang.String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0002\u0002\u0002\u0003\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                ProtoParser<CrashEventProto> parser = PARSER;
                if (parser == null) {
                    synchronized (CrashEventProto.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<CrashEventProto, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setTimestamp(long value) {
            copyOnWrite();
            instance.timestamp_ = value;
            return this;
        }

        public Builder setCrashId(long value) {
            copyOnWrite();
            instance.crashId_ = value;
            return this;
        }

        public Builder setRelativeTime(long value) {
            copyOnWrite();
            instance.relativeTime_ = value;
            return this;
        }

    }
}
