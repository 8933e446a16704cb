/*
 * Holds one node of a recorded view tree: an int recording id, an optional ViewLightProto, a
 * Format and a list of child RecordingProto messages, so a whole tree nests inside one root.
 * Builders start from the shared default instance, and each setter calls copyOnWrite before
 * writing to the builder's instance. parseFrom reads a message from bytes through the default
 * instance. dynamicMethod answers the message base's requests for instances, builders, the field
 * layout and the parser. getChildrenList returns the stored list itself, not a copy.
 */
package com.solraren.android.sdk;

import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import com.solraren.protobuf.GeneratedMessageLite;

/**
 * A replayed view tree: one view with the recordings of its kept children, in order.
 */
public final class RecordingProto extends GeneratedMessageLite<RecordingProto, RecordingProto.Builder> {
    /**
     * Shared empty message, set in the static block and used as the starting point of each
     * Builder.
     */
    private static final RecordingProto DEFAULT_INSTANCE;
    /**
     * Created on the first GET_PARSER request. It is volatile, so a thread that sees it non-null
     * also sees the finished parser.
     */
    private static volatile ProtoParser<RecordingProto> PARSER;
    /**
     * Starts at 0, the value it keeps unless setRecordingId is called.
     */
    private int recordingId_ = 0;
    /**
     * Left null while unset, rather than holding the default instance, which lets hasViewLight
     * tell an unset view from one set to the default value.
     */
    private ViewLightProto viewLight_;
    /**
     * Holds the number of a Format; 0 is FORMAT_UNSPECIFIED.
     */
    private int format_ = 0;
    private Internal.ProtobufList<RecordingProto> children_ = emptyProtobufList();

    static {
        DEFAULT_INSTANCE = new RecordingProto();
        // Runs once when the class loads, so DEFAULT_INSTANCE is set before newBuilder, parseFrom
        // or dynamicMethod can read it.
        GeneratedMessageLite.registerDefaultInstance(RecordingProto.class, DEFAULT_INSTANCE);
    }

    private RecordingProto() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static RecordingProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Throws InvalidProtocolBufferException when the bytes are not a valid encoding of this
     * message.
     */
    public static RecordingProto parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public int getRecordingId() {
        return recordingId_;
    }

    public ViewLightProto getViewLight() {
        // Never returns null: an unset view gives the default ViewLightProto.
        return viewLight_ == null ? ViewLightProto.getDefaultInstance() : viewLight_;
    }

    public boolean hasViewLight() {
        return viewLight_ != null;
    }

    public java.util.List<RecordingProto> getChildrenList() {
        return children_;
    }

    @java.lang.Override
    protected final java.lang.Object dynamicMethod(MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RecordingProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                // Field names, in the order the layout string refers to them; renaming a field
                // means changing its entry here too.
                java.lang.Object[] objects = new java.lang.Object[]{"recordingId_", "viewLight_", "format_", "children_", RecordingProto.class};
                java.lang.String info = "\000\004\000\000\001\004\004\000\001\000\001\004\002\011\003\014\004\033";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // The unlocked read skips the class lock once the parser exists. The second read
                // under the lock keeps two racing threads from each storing a parser.
                ProtoParser<RecordingProto> parser = PARSER;
                if (parser == null) {
                    synchronized (RecordingProto.class) {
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
                // Always reports the message as initialized, and the matching SET request is
                // ignored.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<RecordingProto, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setRecordingId(int value) {
            copyOnWrite();
            instance.recordingId_ = value;
            return this;
        }

        public Builder setViewLight(ViewLightProto value) {
            // Rejects null with NullPointerException before copyOnWrite, so a failed call leaves
            // the builder's instance unchanged.
            java.util.Objects.requireNonNull(value);
            copyOnWrite();
            instance.viewLight_ = value;
            return this;
        }

        public Builder setFormat(Format value) {
            copyOnWrite();
            // getNumber throws IllegalArgumentException for UNRECOGNIZED, so only the two listed
            // formats can be stored.
            instance.format_ = value.getNumber();
            return this;
        }

        /**
         * Appends at the end, so children keep the order they are added in; a null child is
         * rejected before anything changes.
         */
        public Builder addChildren(RecordingProto value) {
            java.util.Objects.requireNonNull(value);
            copyOnWrite();
            instance.ensureChildrenIsMutable();
            instance.children_.add(value);
            return this;
        }
    }

    /**
     * Replaces a list that reports itself unmodifiable, such as the shared empty one, with a
     * mutable copy, so later adds go into a list this message owns.
     */
    private void ensureChildrenIsMutable() {
        if (!children_.isModifiable()) {
            children_ = GeneratedMessageLite.mutableCopy(children_);
        }
    }

    public enum Format implements Internal.EnumLite {
        FORMAT_UNSPECIFIED(0),
        FORMAT_NATIVE_VIEW(1),
        UNRECOGNIZED(-1);

        private final int value;

        Format(int value) {
            this.value = value;
        }

        @java.lang.Override
        public int getNumber() {
            // UNRECOGNIZED has no usable number, so asking for one fails instead of returning -1.
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Returns the listed format with that number, or null for any other number. forNumber(1)
         * gives FORMAT_NATIVE_VIEW, but forNumber(-1) gives null because UNRECOGNIZED is skipped.
         * It scans values() on each call.
         */
        public static Format forNumber(int value) {
            for (Format e : values()) {
                if (e != UNRECOGNIZED && e.value == value) {
                    return e;
                }
            }
            return null;
        }
    }
}
