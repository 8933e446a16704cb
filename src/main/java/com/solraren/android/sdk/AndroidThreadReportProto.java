package com.solraren.android.sdk;

import com.solraren.protobuf.GeneratedMessageLite;

/**
 * The threads of an Android app at the time of a crash.
 */
public final class AndroidThreadReportProto extends GeneratedMessageLite<AndroidThreadReportProto, AndroidThreadReportProto.Builder> {
    private static final AndroidThreadReportProto DEFAULT_INSTANCE;
    private static volatile ProtoParser<AndroidThreadReportProto> PARSER;
    private int bitField0_;
    private ThreadReportProto threadReport_;

    static {
        DEFAULT_INSTANCE = new AndroidThreadReportProto();
        GeneratedMessageLite.registerDefaultInstance(AndroidThreadReportProto.class, DEFAULT_INSTANCE);
    }

    private AndroidThreadReportProto() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static AndroidThreadReportProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public ThreadReportProto getThreadReport() {
        return threadReport_ == null ? ThreadReportProto.getDefaultInstance() : threadReport_;
    }

    @java.lang.Override
    protected final java.lang.Object dynamicMethod(MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AndroidThreadReportProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{"bitField0_", "threadReport_"};
                java.lang.String info = "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1009\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                ProtoParser<AndroidThreadReportProto> parser = PARSER;
                if (parser == null) {
                    synchronized (AndroidThreadReportProto.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<AndroidThreadReportProto, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setThreadReport(ThreadReportProto value) {
            copyOnWrite();
            instance.threadReport_ = value;
            instance.bitField0_ |= 0x1;
            return this;
        }

    }
}
