package com.solraren.android.sdk;

import com.solraren.protobuf.GeneratedMessageLite;

/**
 * One frame of a stack trace.
 */
public final class StackFrameProto extends GeneratedMessageLite<StackFrameProto, StackFrameProto.Builder> {
    private static final StackFrameProto DEFAULT_INSTANCE;
    private static volatile ProtoParser<StackFrameProto> PARSER;
    private java.lang.String className_ = "";
    private java.lang.String methodName_ = "";
    private java.lang.String fileName_ = "";
    private int lineNumber_;

    static {
        DEFAULT_INSTANCE = new StackFrameProto();
        GeneratedMessageLite.registerDefaultInstance(StackFrameProto.class, DEFAULT_INSTANCE);
    }

    private StackFrameProto() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static StackFrameProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @java.lang.Override
    protected final java.lang.Object dynamicMethod(MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StackFrameProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{"className_", "methodName_", "fileName_", "lineNumber_"};
                java.lang.String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                ProtoParser<StackFrameProto> parser = PARSER;
                if (parser == null) {
                    synchronized (StackFrameProto.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<StackFrameProto, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setClassName(java.lang.String value) {
            copyOnWrite();
            instance.className_ = value;
            return this;
        }

        public Builder setMethodName(java.lang.String value) {
            copyOnWrite();
            instance.methodName_ = value;
            return this;
        }

        public Builder setFileName(java.lang.String value) {
            copyOnWrite();
            instance.fileName_ = value;
            return this;
        }

        public Builder setLineNumber(int value) {
            copyOnWrite();
            instance.lineNumber_ = value;
            return this;
        }

    }
}
