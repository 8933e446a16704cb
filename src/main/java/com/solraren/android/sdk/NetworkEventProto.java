package com.solraren.android.sdk;

import com.solraren.protobuf.GeneratedMessageLite;

/**
 * A network call reported as an API error; the collected headers, query and bodies arrive encrypted.
 */
public final class NetworkEventProto extends GeneratedMessageLite<NetworkEventProto, NetworkEventProto.Builder> {
    private static final NetworkEventProto DEFAULT_INSTANCE;
    private static volatile ProtoParser<NetworkEventProto> PARSER;
    private long timestampMs_;
    private java.lang.String httpMethod_ = "";
    private java.lang.String url_ = "";
    private int statusCode_;
    private long responseTime_;
    private long requestTime_;
    private java.lang.String source_ = "";
    private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String> standardRequestHeaders_ = com.google.protobuf.MapFieldLite.emptyMapField();
    private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String> standardResponseHeaders_ = com.google.protobuf.MapFieldLite.emptyMapField();
    private com.google.protobuf.ByteString customRequestHeaders_ = com.google.protobuf.ByteString.EMPTY;
    private com.google.protobuf.ByteString customResponseHeaders_ = com.google.protobuf.ByteString.EMPTY;
    private com.google.protobuf.ByteString queryParameters_ = com.google.protobuf.ByteString.EMPTY;
    private com.google.protobuf.ByteString initializationVector_ = com.google.protobuf.ByteString.EMPTY;
    private com.google.protobuf.ByteString requestBody_ = com.google.protobuf.ByteString.EMPTY;
    private com.google.protobuf.ByteString responseBody_ = com.google.protobuf.ByteString.EMPTY;
    private com.google.protobuf.ByteString encryptedSymmetricKey_ = com.google.protobuf.ByteString.EMPTY;
    private long encryptionPublicKeyId_;

    private static final class StandardRequestHeadersDefaultEntryHolder {
        static final com.google.protobuf.MapEntryLite<java.lang.String, java.lang.String> defaultEntry =
            com.google.protobuf.MapEntryLite.newDefaultInstance(com.google.protobuf.WireFormat.FieldType.STRING, "",
                com.google.protobuf.WireFormat.FieldType.STRING, "");
    }

    private static final class StandardResponseHeadersDefaultEntryHolder {
        static final com.google.protobuf.MapEntryLite<java.lang.String, java.lang.String> defaultEntry =
            com.google.protobuf.MapEntryLite.newDefaultInstance(com.google.protobuf.WireFormat.FieldType.STRING, "",
                com.google.protobuf.WireFormat.FieldType.STRING, "");
    }

    static {
        DEFAULT_INSTANCE = new NetworkEventProto();
        GeneratedMessageLite.registerDefaultInstance(NetworkEventProto.class, DEFAULT_INSTANCE);
    }

    private NetworkEventProto() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static NetworkEventProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public java.lang.String getHttpMethod() {
        return httpMethod_;
    }

    public java.lang.String getUrl() {
        return url_;
    }

    public int getStatusCode() {
        return statusCode_;
    }

    public com.google.protobuf.ByteString getInitializationVector() {
        return initializationVector_;
    }

    public com.google.protobuf.ByteString getResponseBody() {
        return responseBody_;
    }

    public com.google.protobuf.ByteString getEncryptedSymmetricKey() {
        return encryptedSymmetricKey_;
    }

    @java.lang.Override
    protected final java.lang.Object dynamicMethod(MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NetworkEventProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{"timestampMs_", "httpMethod_", "url_", "statusCode_", "responseTime_", "requestTime_", "source_", "standardRequestHeaders_", StandardRequestHeadersDefaultEntryHolder.defaultEntry, "standardResponseHeaders_", StandardResponseHeadersDefaultEntryHolder.defaultEntry, "customRequestHeaders_", "customResponseHeaders_", "queryParameters_", "initializationVector_", "requestBody_", "responseBody_", "encryptedSymmetricKey_", "encryptionPublicKeyId_"};
                java.lang.String info = "\u0000\u0011\u0000\u0000\u0001\u0011\u0011\u0002\u0000\u0000\u0001\u0002\u0002\u0208\u0003\u0208\u0004\u0004\u0005\u0002\u0006\u0002\u0007\u0208\b2\t2\n\n\u000b\n\f\n\r\n\u000e\n\u000f\n\u0010\n\u0011\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                ProtoParser<NetworkEventProto> parser = PARSER;
                if (parser == null) {
                    synchronized (NetworkEventProto.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<NetworkEventProto, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setTimestampMs(long value) {
            copyOnWrite();
            instance.timestampMs_ = value;
            return this;
        }

        public long getTimestampMs() {
            return instance.timestampMs_;
        }

        public Builder setHttpMethod(java.lang.String value) {
            copyOnWrite();
            instance.httpMethod_ = value;
            return this;
        }

        public java.lang.String getHttpMethod() {
            return instance.httpMethod_;
        }

        public Builder setUrl(java.lang.String value) {
            copyOnWrite();
            instance.url_ = value;
            return this;
        }

        public java.lang.String getUrl() {
            return instance.url_;
        }

        public Builder setStatusCode(int value) {
            copyOnWrite();
            instance.statusCode_ = value;
            return this;
        }

        public int getStatusCode() {
            return instance.statusCode_;
        }

        public Builder setResponseTime(long value) {
            copyOnWrite();
            instance.responseTime_ = value;
            return this;
        }

        public long getResponseTime() {
            return instance.responseTime_;
        }

        public Builder setRequestTime(long value) {
            copyOnWrite();
            instance.requestTime_ = value;
            return this;
        }

        public long getRequestTime() {
            return instance.requestTime_;
        }

        public Builder setSource(java.lang.String value) {
            copyOnWrite();
            instance.source_ = value;
            return this;
        }

        public java.lang.String getSource() {
            return instance.source_;
        }

        public Builder putAllStandardRequestHeaders(java.util.Map<java.lang.String, java.lang.String> values) {
            copyOnWrite();
            if (!instance.standardRequestHeaders_.isMutable()) {
                instance.standardRequestHeaders_ = instance.standardRequestHeaders_.mutableCopy();
            }
            instance.standardRequestHeaders_.putAll(values);
            return this;
        }

        public Builder putAllStandardResponseHeaders(java.util.Map<java.lang.String, java.lang.String> values) {
            copyOnWrite();
            if (!instance.standardResponseHeaders_.isMutable()) {
                instance.standardResponseHeaders_ = instance.standardResponseHeaders_.mutableCopy();
            }
            instance.standardResponseHeaders_.putAll(values);
            return this;
        }

        public Builder setCustomRequestHeaders(com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.customRequestHeaders_ = value;
            return this;
        }

        public com.google.protobuf.ByteString getCustomRequestHeaders() {
            return instance.customRequestHeaders_;
        }

        public Builder setCustomResponseHeaders(com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.customResponseHeaders_ = value;
            return this;
        }

        public com.google.protobuf.ByteString getCustomResponseHeaders() {
            return instance.customResponseHeaders_;
        }

        public Builder setQueryParameters(com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.queryParameters_ = value;
            return this;
        }

        public com.google.protobuf.ByteString getQueryParameters() {
            return instance.queryParameters_;
        }

        public Builder setInitializationVector(com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.initializationVector_ = value;
            return this;
        }

        public com.google.protobuf.ByteString getInitializationVector() {
            return instance.initializationVector_;
        }

        public Builder setRequestBody(com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.requestBody_ = value;
            return this;
        }

        public com.google.protobuf.ByteString getRequestBody() {
            return instance.requestBody_;
        }

        public Builder setResponseBody(com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.responseBody_ = value;
            return this;
        }

        public com.google.protobuf.ByteString getResponseBody() {
            return instance.responseBody_;
        }

        public Builder setEncryptedSymmetricKey(com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.encryptedSymmetricKey_ = value;
            return this;
        }

        public com.google.protobuf.ByteString getEncryptedSymmetricKey() {
            return instance.encryptedSymmetricKey_;
        }

        public Builder setEncryptionPublicKeyId(long value) {
            copyOnWrite();
            instance.encryptionPublicKeyId_ = value;
            return this;
        }

    }
}
