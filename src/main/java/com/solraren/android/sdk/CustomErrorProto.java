package com.solraren.android.sdk;

import com.solraren.protobuf.GeneratedMessageLite;

/**
 * An error the app reported itself, with its custom attributes.
 */
public final class CustomErrorProto extends GeneratedMessageLite<CustomErrorProto, CustomErrorProto.Builder> {
    private static final CustomErrorProto DEFAULT_INSTANCE;
    private static volatile ProtoParser<CustomErrorProto> PARSER;
    private java.lang.String message_ = "";
    private java.lang.String stackTrace_ = "";
    private long timestamp_;
    private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String> customAttributes_ = com.google.protobuf.MapFieldLite.emptyMapField();
    private java.lang.String type_ = "";

    private static final class CustomAttributesDefaultEntryHolder {
        static final com.google.protobuf.MapEntryLite<java.lang.String, java.lang.String> defaultEntry =
            com.google.protobuf.MapEntryLite.newDefaultInstance(com.google.protobuf.WireFormat.FieldType.STRING, "",
                com.google.protobuf.WireFormat.FieldType.STRING, "");
    }

    static {
        DEFAULT_INSTANCE = new CustomErrorProto();
        GeneratedMessageLite.registerDefaultInstance(CustomErrorProto.class, DEFAULT_INSTANCE);
    }

    private CustomErrorProto() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static CustomErrorProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public java.lang.String getMessage() {
        return message_;
    }

    @java.lang.Override
    protected final java.lang.Object dynamicMethod(MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CustomErrorProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{"message_", "stackTrace_", "timestamp_", "customAttributes_", CustomAttributesDefaultEntryHolder.defaultEntry, "type_"};
                java.lang.String info = "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0001\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0002\u00042\u0005\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                ProtoParser<CustomErrorProto> parser = PARSER;
                if (parser == null) {
                    synchronized (CustomErrorProto.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<CustomErrorProto, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setMessage(java.lang.String value) {
            copyOnWrite();
            instance.message_ = value;
            return this;
        }

        public Builder setStackTrace(java.lang.String value) {
            copyOnWrite();
            instance.stackTrace_ = value;
            return this;
        }

        public Builder setTimestamp(long value) {
            copyOnWrite();
            instance.timestamp_ = value;
            return this;
        }

        public Builder putAllCustomAttributes(java.util.Map<java.lang.String, java.lang.String> values) {
            copyOnWrite();
            if (!instance.customAttributes_.isMutable()) {
                instance.customAttributes_ = instance.customAttributes_.mutableCopy();
            }
            instance.customAttributes_.putAll(values);
            return this;
        }

        public java.util.Map<java.lang.String, java.lang.String> getCustomAttributesMap() {
            return java.util.Collections.unmodifiableMap(instance.customAttributes_);
        }

        public Builder setType(java.lang.String value) {
            copyOnWrite();
            instance.type_ = value;
            return this;
        }

    }
}
