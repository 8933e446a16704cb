package com.solraren.android.sdk;

import com.solraren.protobuf.GeneratedMessageLite;

/**
 * A replay batch: the session replay events in recording order.
 */
public final class SessionPayloadProto extends GeneratedMessageLite<SessionPayloadProto, SessionPayloadProto.SessionPayloadProtoBuilder> {
    private static final SessionPayloadProto DEFAULT_INSTANCE;
    private static volatile ProtoParser<SessionPayloadProto> PARSER;
    private com.google.protobuf.Internal.ProtobufList<SessionReplayEventProto> events_ = emptyProtobufList();

    static {
        DEFAULT_INSTANCE = new SessionPayloadProto();
        GeneratedMessageLite.registerDefaultInstance(SessionPayloadProto.class, DEFAULT_INSTANCE);
    }

    private SessionPayloadProto() {
    }

    public static SessionPayloadProtoBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static SessionPayloadProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SessionPayloadProto parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public java.util.List<SessionReplayEventProto> getEventsList() {
        return events_;
    }

    @java.lang.Override
    protected final java.lang.Object dynamicMethod(MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SessionPayloadProto();
            case NEW_BUILDER:
                return new SessionPayloadProtoBuilder();
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{"events_", SessionReplayEventProto.class};
                java.lang.String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                ProtoParser<SessionPayloadProto> parser = PARSER;
                if (parser == null) {
                    synchronized (SessionPayloadProto.class) {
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

    public static final class SessionPayloadProtoBuilder extends GeneratedMessageLite.Builder<SessionPayloadProto, SessionPayloadProtoBuilder> {
        private SessionPayloadProtoBuilder() {
            super(DEFAULT_INSTANCE);
        }

        public SessionPayloadProtoBuilder append(SessionReplayEventProto value) {
            copyOnWrite();
            if (!instance.events_.isModifiable()) {
                instance.events_ = GeneratedMessageLite.mutableCopy(instance.events_);
            }
            instance.events_.add(value);
            return this;
        }

        /** Makes the payload being built writable before events are appended. */
        public SessionPayloadProtoBuilder prepare() {
            copyOnWrite();
            return this;
        }

    }
}
