package com.solraren.android.sdk;

import com.solraren.protobuf.GeneratedMessageLite;

/**
 * A change of the recording quality, as a session replay event.
 */
public final class QualityChangeProto extends GeneratedMessageLite<QualityChangeProto, QualityChangeProto.Builder> {
    private static final QualityChangeProto DEFAULT_INSTANCE;
    private static volatile ProtoParser<QualityChangeProto> PARSER;
    private int bitField0_;
    private long timestamp_;
    private int changeReason_;
    private QualityLevelPairProto qualityLevels_;
    private NetworkStatusPairProto networkStatuses_;

    static {
        DEFAULT_INSTANCE = new QualityChangeProto();
        GeneratedMessageLite.registerDefaultInstance(QualityChangeProto.class, DEFAULT_INSTANCE);
    }

    private QualityChangeProto() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static QualityChangeProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /** Why the recording quality changed. */
    public enum QualityChangeReasonProto {
        REASON_UNSPECIFIED(0),
        REASON_CONFIG_APPLIED(1),
        REASON_NETWORK_CHANGED(2),
        REASON_CPU_USAGE_CHANGED(3);

        private final int value;

        QualityChangeReasonProto(int value) {
            this.value = value;
        }

        public int getNumber() {
            return value;
        }
    }

    /**
     * The quality before and after the change.
     */
    public static final class QualityLevelPairProto extends GeneratedMessageLite<QualityLevelPairProto, QualityLevelPairProto.Builder> {
        private static final QualityLevelPairProto DEFAULT_INSTANCE;
        private static volatile ProtoParser<QualityLevelPairProto> PARSER;
        private int previousQuality_;
        private int currentQuality_;

        static {
            DEFAULT_INSTANCE = new QualityLevelPairProto();
            GeneratedMessageLite.registerDefaultInstance(QualityLevelPairProto.class, DEFAULT_INSTANCE);
        }

        private QualityLevelPairProto() {
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static QualityLevelPairProto getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @java.lang.Override
        protected final java.lang.Object dynamicMethod(MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new QualityLevelPairProto();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    java.lang.Object[] objects = new java.lang.Object[]{"previousQuality_", "currentQuality_"};
                    java.lang.String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\f";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    ProtoParser<QualityLevelPairProto> parser = PARSER;
                    if (parser == null) {
                        synchronized (QualityLevelPairProto.class) {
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

        public static final class Builder extends GeneratedMessageLite.Builder<QualityLevelPairProto, Builder> {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setPreviousQuality(QualityLevelProto value) {
                copyOnWrite();
                instance.previousQuality_ = value.getNumber();
                return this;
            }

            public Builder setCurrentQuality(QualityLevelProto value) {
                copyOnWrite();
                instance.currentQuality_ = value.getNumber();
                return this;
            }

        }
    }

    /**
     * The network status before and after the change.
     */
    public static final class NetworkStatusPairProto extends GeneratedMessageLite<NetworkStatusPairProto, NetworkStatusPairProto.Builder> {
        private static final NetworkStatusPairProto DEFAULT_INSTANCE;
        private static volatile ProtoParser<NetworkStatusPairProto> PARSER;
        private int previousNetworkStatus_;
        private int currentNetworkStatus_;

        static {
            DEFAULT_INSTANCE = new NetworkStatusPairProto();
            GeneratedMessageLite.registerDefaultInstance(NetworkStatusPairProto.class, DEFAULT_INSTANCE);
        }

        private NetworkStatusPairProto() {
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static NetworkStatusPairProto getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @java.lang.Override
        protected final java.lang.Object dynamicMethod(MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new NetworkStatusPairProto();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    java.lang.Object[] objects = new java.lang.Object[]{"previousNetworkStatus_", "currentNetworkStatus_"};
                    java.lang.String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\f";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    ProtoParser<NetworkStatusPairProto> parser = PARSER;
                    if (parser == null) {
                        synchronized (NetworkStatusPairProto.class) {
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

        public static final class Builder extends GeneratedMessageLite.Builder<NetworkStatusPairProto, Builder> {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setPreviousNetworkStatus(NetworkStatusProto value) {
                copyOnWrite();
                instance.previousNetworkStatus_ = value.getNumber();
                return this;
            }

            public Builder setCurrentNetworkStatus(NetworkStatusProto value) {
                copyOnWrite();
                instance.currentNetworkStatus_ = value.getNumber();
                return this;
            }

        }
    }

    @java.lang.Override
    protected final java.lang.Object dynamicMethod(MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new QualityChangeProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{"bitField0_", "timestamp_", "changeReason_", "qualityLevels_", "networkStatuses_"};
                java.lang.String info = "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0002\u0002\f\u0003\u1009\u0000\u0004\u1009\u0001";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                ProtoParser<QualityChangeProto> parser = PARSER;
                if (parser == null) {
                    synchronized (QualityChangeProto.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<QualityChangeProto, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setTimestamp(long value) {
            copyOnWrite();
            instance.timestamp_ = value;
            return this;
        }

        public Builder setChangeReason(QualityChangeReasonProto value) {
            copyOnWrite();
            instance.changeReason_ = value.getNumber();
            return this;
        }

        public Builder setQualityLevels(QualityLevelPairProto value) {
            copyOnWrite();
            instance.qualityLevels_ = value;
            instance.bitField0_ |= 0x1;
            return this;
        }

        public Builder setNetworkStatuses(NetworkStatusPairProto value) {
            copyOnWrite();
            instance.networkStatuses_ = value;
            instance.bitField0_ |= 0x2;
            return this;
        }

    }
}
