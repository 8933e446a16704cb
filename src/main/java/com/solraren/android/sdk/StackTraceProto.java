package com.solraren.android.sdk;

import com.solraren.protobuf.GeneratedMessageLite;

/**
 * The error of a crash: its class, message and stack frames.
 */
public final class StackTraceProto extends GeneratedMessageLite<StackTraceProto, StackTraceProto.Builder> {
    private static final StackTraceProto DEFAULT_INSTANCE;
    private static volatile ProtoParser<StackTraceProto> PARSER;
    private java.lang.String errorClass_ = "";
    private java.lang.String errorMessage_ = "";
    private com.google.protobuf.Internal.ProtobufList<StackFrameProto> frames_ = emptyProtobufList();

    static {
        DEFAULT_INSTANCE = new StackTraceProto();
        GeneratedMessageLite.registerDefaultInstance(StackTraceProto.class, DEFAULT_INSTANCE);
    }

    private StackTraceProto() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static StackTraceProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public java.lang.String getErrorClass() {
        return errorClass_;
    }

    public java.lang.String getErrorMessage() {
        return errorMessage_;
    }

    @java.lang.Override
    protected final java.lang.Object dynamicMethod(MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StackTraceProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{"errorClass_", "errorMessage_", "frames_", StackFrameProto.class};
                java.lang.String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0208\u0002\u0208\u0003\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                ProtoParser<StackTraceProto> parser = PARSER;
                if (parser == null) {
                    synchronized (StackTraceProto.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<StackTraceProto, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setErrorClass(java.lang.String value) {
            copyOnWrite();
            instance.errorClass_ = value;
            return this;
        }

        public Builder setErrorMessage(java.lang.String value) {
            copyOnWrite();
            instance.errorMessage_ = value;
            return this;
        }

        public Builder addAllFrames(java.lang.Iterable<? extends StackFrameProto> values) {
            copyOnWrite();
            if (!instance.frames_.isModifiable()) {
                instance.frames_ = GeneratedMessageLite.mutableCopy(instance.frames_);
            }
            for (StackFrameProto value : values) {
                instance.frames_.add(value);
            }
            return this;
        }

    }
}
