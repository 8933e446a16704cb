package com.solraren.android.sdk;

import com.solraren.protobuf.GeneratedMessageLite;

/**
 * A crash report as sent to the collection server.
 */
public final class CrashProto extends GeneratedMessageLite<CrashProto, CrashProto.Builder> {
    private static final CrashProto DEFAULT_INSTANCE;
    private static volatile ProtoParser<CrashProto> PARSER;
    private int bitField0_;
    private CrashContextProto context_;
    private int os_;
    private long crashId_;
    private long relativeTime_;
    private AndroidThreadReportProto threadReport_;

    static {
        DEFAULT_INSTANCE = new CrashProto();
        GeneratedMessageLite.registerDefaultInstance(CrashProto.class, DEFAULT_INSTANCE);
    }

    private CrashProto() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static CrashProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CrashProto parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public CrashContextProto getContext() {
        return context_ == null ? CrashContextProto.getDefaultInstance() : context_;
    }

    public long getCrashId() {
        return crashId_;
    }

    public AndroidThreadReportProto getThreadReport() {
        return threadReport_ == null ? AndroidThreadReportProto.getDefaultInstance() : threadReport_;
    }

    /** The operating system the crash happened on. */
    public enum Os {
        OS_UNSPECIFIED(0),
        OS_ANDROID(1);

        private final int value;

        Os(int value) {
            this.value = value;
        }

        public int getNumber() {
            return value;
        }
    }

    @java.lang.Override
    protected final java.lang.Object dynamicMethod(MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CrashProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{"bitField0_", "context_", "os_", "crashId_", "relativeTime_", "threadReport_"};
                java.lang.String info = "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u1009\u0000\u0002\f\u0003\u0002\u0004\u0002\u0005\u1009\u0001";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                ProtoParser<CrashProto> parser = PARSER;
                if (parser == null) {
                    synchronized (CrashProto.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<CrashProto, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setContext(CrashContextProto value) {
            copyOnWrite();
            instance.context_ = value;
            instance.bitField0_ |= 0x1;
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

        public Builder setThreadReport(AndroidThreadReportProto value) {
            copyOnWrite();
            instance.threadReport_ = value;
            instance.bitField0_ |= 0x2;
            return this;
        }

        public Builder setOsAndroid() {
            copyOnWrite();
            instance.os_ = Os.OS_ANDROID.getNumber();
            return this;
        }

    }
}
