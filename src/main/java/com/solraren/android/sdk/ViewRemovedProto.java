/*
 * Immutable message for a view removed from the replay, carrying a timestamp and a recording id.
 * Builder copies the instance before each write, so built messages stay unchanged. dynamicMethod
 * answers the GeneratedMessageLite runtime's requests for new instances, builders, the field
 * layout and a parser that is created once and shared.
 */
package com.solraren.android.sdk;

import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import com.solraren.protobuf.GeneratedMessageLite;

/**
 * A view removed from the replayed screen.
 */
public final class ViewRemovedProto extends GeneratedMessageLite<ViewRemovedProto, ViewRemovedProto.Builder> {
    /**
     * The empty message builders start from, registered in the static block so the runtime finds
     * it by class.
     */
    private static final ViewRemovedProto DEFAULT_INSTANCE;
    private static volatile ProtoParser<ViewRemovedProto> PARSER;
    private long timestamp_ = 0L;
    /**
     * Zero until set, so a message whose id was never set reads as id 0 from getRecordingId.
     */
    private long recordingId_ = 0L;

    static {
        DEFAULT_INSTANCE = new ViewRemovedProto();
        GeneratedMessageLite.registerDefaultInstance(ViewRemovedProto.class, DEFAULT_INSTANCE);
    }

    private ViewRemovedProto() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ViewRemovedProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public long getRecordingId() {
        return recordingId_;
    }

    @java.lang.Override
    protected final java.lang.Object dynamicMethod(MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ViewRemovedProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                // Backing field names read with the info string; renaming a field without changing
                // its entry here breaks the lookup.
                java.lang.Object[] objects = new java.lang.Object[]{"timestamp_", "recordingId_"};
                java.lang.String info = "\000\002\000\000\001\002\002\000\000\000\001\002\002\002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // One volatile read on the fast path; the recheck under the class lock keeps the
                // parser single.
                ProtoParser<ViewRemovedProto> parser = PARSER;
                if (parser == null) {
                    synchronized (ViewRemovedProto.class) {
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
                // Always answers 1 (initialized), so no field is checked.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ViewRemovedProto, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setTimestamp(long value) {
            // Copying before the write keeps earlier built messages unchanged when the builder is
            // reused.
            copyOnWrite();
            instance.timestamp_ = value;
            return this;
        }

        public Builder setRecordingId(long value) {
            copyOnWrite();
            instance.recordingId_ = value;
            return this;
        }
    }
}
