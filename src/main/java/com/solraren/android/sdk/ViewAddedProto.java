/*
 * Immutable message for a view added to the replayed screen, holding a timestamp, a parent id, an
 * index within the parent and a nested recording. Instances come only from Builder, which starts
 * from the shared default instance and copies it before each write, so built messages and the
 * default stay unchanged. dynamicMethod is the hook the GeneratedMessageLite runtime calls for new
 * instances, builders, the field layout and a parser that is made once and shared.
 */
package com.solraren.android.sdk;

import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import com.solraren.protobuf.GeneratedMessageLite;

/**
 * A view (with its subtree) added to the replayed screen, under its parent at the given index;
 * parent -1 for the first tree of a screen.
 */
public final class ViewAddedProto extends GeneratedMessageLite<ViewAddedProto, ViewAddedProto.Builder> {
    /**
     * The empty message every builder starts from; it is registered in the static block so the
     * runtime can find it by class.
     */
    private static final ViewAddedProto DEFAULT_INSTANCE;
    /**
     * volatile so the double-checked creation in GET_PARSER hands other threads a fully built
     * parser.
     */
    private static volatile ProtoParser<ViewAddedProto> PARSER;
    private long timestamp_ = 0L;
    private long parentId_ = 0L;
    private int indexInParent_ = 0;
    /**
     * Null means unset; getRecording then returns RecordingProto's default instead of null.
     */
    private RecordingProto recording_;

    static {
        DEFAULT_INSTANCE = new ViewAddedProto();
        GeneratedMessageLite.registerDefaultInstance(ViewAddedProto.class, DEFAULT_INSTANCE);
    }

    private ViewAddedProto() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ViewAddedProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public long getParentId() {
        return parentId_;
    }

    public RecordingProto getRecording() {
        return recording_ == null ? RecordingProto.getDefaultInstance() : recording_;
    }

    /**
     * Only this tells an unset recording from one that equals the default, since getRecording
     * returns the default in both cases.
     */
    public boolean hasRecording() {
        return recording_ != null;
    }

    @java.lang.Override
    protected final java.lang.Object dynamicMethod(MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ViewAddedProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                // Names of the backing fields, read by the runtime together with the info string;
                // renaming a field without changing its entry here breaks the lookup.
                java.lang.Object[] objects = new java.lang.Object[]{"timestamp_", "parentId_", "indexInParent_", "recording_"};
                java.lang.String info = "\000\004\000\000\001\004\004\000\000\000\001\002\002\002\003\004\004\011";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // The volatile field is read once into a local for the fast path; the second check
                // under the class lock keeps two threads from each creating a parser.
                ProtoParser<ViewAddedProto> parser = PARSER;
                if (parser == null) {
                    synchronized (ViewAddedProto.class) {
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
                // Always answers 1 (initialized), so initialization checks pass without inspecting
                // any field.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ViewAddedProto, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setTimestamp(long value) {
            // Copying before the write keeps a message already built from this builder unchanged
            // when the builder is reused.
            copyOnWrite();
            instance.timestamp_ = value;
            return this;
        }

        public Builder setParentId(long value) {
            copyOnWrite();
            instance.parentId_ = value;
            return this;
        }

        public Builder setIndexInParent(int value) {
            copyOnWrite();
            instance.indexInParent_ = value;
            return this;
        }

        public Builder setRecording(RecordingProto value) {
            // Null throws NullPointerException before copyOnWrite, so the builder is left as it
            // was.
            java.util.Objects.requireNonNull(value);
            copyOnWrite();
            instance.recording_ = value;
            return this;
        }
    }
}
