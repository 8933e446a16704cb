package com.solraren.android.sdk;

import com.solraren.protobuf.GeneratedMessageLite;

/**
 * The app, the error's stack trace and every thread at the time of a crash.
 */
public final class ThreadReportProto extends GeneratedMessageLite<ThreadReportProto, ThreadReportProto.Builder> {
    private static final ThreadReportProto DEFAULT_INSTANCE;
    private static volatile ProtoParser<ThreadReportProto> PARSER;
    private int bitField0_;
    private java.lang.String packageName_ = "";
    private java.lang.String applicationVersion_ = "";
    private StackTraceProto stackTrace_;
    private java.lang.String mappingVersion_ = "";
    private com.google.protobuf.Internal.ProtobufList<ThreadProto> threads_ = emptyProtobufList();

    static {
        DEFAULT_INSTANCE = new ThreadReportProto();
        GeneratedMessageLite.registerDefaultInstance(ThreadReportProto.class, DEFAULT_INSTANCE);
    }

    private ThreadReportProto() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ThreadReportProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public java.lang.String getPackageName() {
        return packageName_;
    }

    public StackTraceProto getStackTrace() {
        return stackTrace_ == null ? StackTraceProto.getDefaultInstance() : stackTrace_;
    }

    public java.util.List<ThreadProto> getThreadsList() {
        return threads_;
    }

    @java.lang.Override
    protected final java.lang.Object dynamicMethod(MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ThreadReportProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{"bitField0_", "packageName_", "applicationVersion_", "stackTrace_", "mappingVersion_", "threads_", ThreadProto.class};
                java.lang.String info = "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u0208\u0002\u0208\u0003\u1009\u0000\u0004\u0208\u0005\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                ProtoParser<ThreadReportProto> parser = PARSER;
                if (parser == null) {
                    synchronized (ThreadReportProto.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<ThreadReportProto, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setPackageName(java.lang.String value) {
            copyOnWrite();
            instance.packageName_ = value;
            return this;
        }

        public Builder setApplicationVersion(java.lang.String value) {
            copyOnWrite();
            instance.applicationVersion_ = value;
            return this;
        }

        public Builder setStackTrace(StackTraceProto value) {
            copyOnWrite();
            instance.stackTrace_ = value;
            instance.bitField0_ |= 0x1;
            return this;
        }

        public Builder setMappingVersion(java.lang.String value) {
            copyOnWrite();
            instance.mappingVersion_ = value;
            return this;
        }

        public Builder addAllThreads(java.lang.Iterable<? extends ThreadProto> values) {
            copyOnWrite();
            if (!instance.threads_.isModifiable()) {
                instance.threads_ = GeneratedMessageLite.mutableCopy(instance.threads_);
            }
            for (ThreadProto value : values) {
                instance.threads_.add(value);
            }
            return this;
        }

    }
}
