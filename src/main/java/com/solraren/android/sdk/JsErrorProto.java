package com.solraren.android.sdk;

import com.solraren.protobuf.GeneratedMessageLite;

/**
 * A JavaScript error of a web page, as a session replay event.
 */
public final class JsErrorProto extends GeneratedMessageLite<JsErrorProto, JsErrorProto.Builder> {
    private static final JsErrorProto DEFAULT_INSTANCE;
    private static volatile ProtoParser<JsErrorProto> PARSER;
    private java.lang.String type_ = "";
    private java.lang.String errorClass_ = "";
    private java.lang.String errorMessage_ = "";
    private int lineNumber_;
    private int columnNumber_;
    private java.lang.String fileName_ = "";
    private long timestamp_;
    private int errorCount_;

    static {
        DEFAULT_INSTANCE = new JsErrorProto();
        GeneratedMessageLite.registerDefaultInstance(JsErrorProto.class, DEFAULT_INSTANCE);
    }

    private JsErrorProto() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static JsErrorProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public java.lang.String getErrorMessage() {
        return errorMessage_;
    }

    @java.lang.Override
    protected final java.lang.Object dynamicMethod(MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new JsErrorProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{"type_", "errorClass_", "errorMessage_", "lineNumber_", "columnNumber_", "fileName_", "timestamp_", "errorCount_"};
                java.lang.String info = "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0004\u0005\u0004\u0006\u0208\u0007\u0002\b\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                ProtoParser<JsErrorProto> parser = PARSER;
                if (parser == null) {
                    synchronized (JsErrorProto.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<JsErrorProto, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setType(java.lang.String value) {
            copyOnWrite();
            instance.type_ = value;
            return this;
        }

        public java.lang.String getType() {
            return instance.type_;
        }

        public Builder setErrorClass(java.lang.String value) {
            copyOnWrite();
            instance.errorClass_ = value;
            return this;
        }

        public java.lang.String getErrorClass() {
            return instance.errorClass_;
        }

        public Builder setErrorMessage(java.lang.String value) {
            copyOnWrite();
            instance.errorMessage_ = value;
            return this;
        }

        public java.lang.String getErrorMessage() {
            return instance.errorMessage_;
        }

        public Builder setLineNumber(int value) {
            copyOnWrite();
            instance.lineNumber_ = value;
            return this;
        }

        public int getLineNumber() {
            return instance.lineNumber_;
        }

        public Builder setColumnNumber(int value) {
            copyOnWrite();
            instance.columnNumber_ = value;
            return this;
        }

        public int getColumnNumber() {
            return instance.columnNumber_;
        }

        public Builder setFileName(java.lang.String value) {
            copyOnWrite();
            instance.fileName_ = value;
            return this;
        }

        public java.lang.String getFileName() {
            return instance.fileName_;
        }

        public Builder setTimestamp(long value) {
            copyOnWrite();
            instance.timestamp_ = value;
            return this;
        }

        public long getTimestamp() {
            return instance.timestamp_;
        }

        public Builder setErrorCount(int value) {
            copyOnWrite();
            instance.errorCount_ = value;
            return this;
        }

        public int getErrorCount() {
            return instance.errorCount_;
        }

    }
}
