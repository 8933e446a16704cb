/*
 * Holds one gesture's finger positions as three parallel repeated fields: timestamps in
 * milliseconds as longs, and x and y positions as ints. Instances come from the shared default
 * instance: newBuilder starts a Builder on it, and the Builder's addAll methods append to the
 * instance it edits. dynamicMethod answers the message base's requests for new instances,
 * builders, the field layout and the parser. Of the three lists, only the x positions can be read
 * back here.
 */
package com.solraren.android.sdk;

import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import com.solraren.protobuf.GeneratedMessageLite;

/**
 * The finger positions of one gesture over time: three lists of equal length.
 */
public final class PositionHistoryProto extends GeneratedMessageLite<PositionHistoryProto, PositionHistoryProto.Builder> {
    /**
     * Shared empty message, set in the static block and used as the starting point of each
     * Builder.
     */
    private static final PositionHistoryProto DEFAULT_INSTANCE;
    /**
     * Created on the first GET_PARSER request. It is volatile, so a thread that sees it non-null
     * also sees the finished parser.
     */
    private static volatile ProtoParser<PositionHistoryProto> PARSER;
    /**
     * Each list starts as a shared empty list, and its ensure method swaps it for a mutable copy
     * before the first add.
     */
    private Internal.LongList unixTimestampsMs_ = emptyLongList();
    private Internal.IntList xPositions_ = emptyIntList();
    private Internal.IntList yPositions_ = emptyIntList();

    static {
        DEFAULT_INSTANCE = new PositionHistoryProto();
        // Runs once when the class loads, so DEFAULT_INSTANCE is set before newBuilder or
        // dynamicMethod can read it.
        GeneratedMessageLite.registerDefaultInstance(PositionHistoryProto.class, DEFAULT_INSTANCE);
    }

    private PositionHistoryProto() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static PositionHistoryProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the field itself rather than a copy, so for the default instance it is the empty
     * list.
     */
    public java.util.List<java.lang.Integer> getXPositionsList() {
        return xPositions_;
    }

    @java.lang.Override
    protected final java.lang.Object dynamicMethod(MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PositionHistoryProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                // Field names, in the order the layout string refers to them; renaming a field
                // means changing its entry here too.
                java.lang.Object[] objects = new java.lang.Object[]{"unixTimestampsMs_", "xPositions_", "yPositions_"};
                java.lang.String info = "\000\003\000\000\001\003\003\000\003\000\001\045\002\047\003\047";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // The unlocked read skips the class lock once the parser exists. The second read
                // under the lock keeps two racing threads from each storing a parser.
                ProtoParser<PositionHistoryProto> parser = PARSER;
                if (parser == null) {
                    synchronized (PositionHistoryProto.class) {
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
                // Any other request is unsupported and throws UnsupportedOperationException.
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PositionHistoryProto, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * Appends and never replaces: adding [10, 20] and then [30] leaves [10, 20, 30]. A null
         * element throws NullPointerException when unboxed, and the elements before it stay added.
         */
        public Builder addAllUnixTimestampsMs(java.lang.Iterable<? extends java.lang.Long> values) {
            copyOnWrite();
            instance.ensureUnixTimestampsMsIsMutable();
            for (java.lang.Long value : values) {
                instance.unixTimestampsMs_.addLong(value);
            }
            return this;
        }

        /**
         * Nothing here keeps the three lists the same length, so callers must add as many x
         * positions as timestamps and y positions.
         */
        public Builder addAllXPositions(java.lang.Iterable<? extends java.lang.Integer> values) {
            copyOnWrite();
            instance.ensureXPositionsIsMutable();
            for (java.lang.Integer value : values) {
                instance.xPositions_.addInt(value);
            }
            return this;
        }

        public Builder addAllYPositions(java.lang.Iterable<? extends java.lang.Integer> values) {
            copyOnWrite();
            instance.ensureYPositionsIsMutable();
            for (java.lang.Integer value : values) {
                instance.yPositions_.addInt(value);
            }
            return this;
        }
    }

    /**
     * Replaces a list that reports itself unmodifiable, such as the shared empty one, with a
     * mutable copy. A list that is already modifiable is kept, so later adds do not copy again.
     */
    private void ensureUnixTimestampsMsIsMutable() {
        if (!unixTimestampsMs_.isModifiable()) {
            unixTimestampsMs_ = GeneratedMessageLite.mutableCopy(unixTimestampsMs_);
        }
    }

    private void ensureXPositionsIsMutable() {
        if (!xPositions_.isModifiable()) {
            xPositions_ = GeneratedMessageLite.mutableCopy(xPositions_);
        }
    }

    private void ensureYPositionsIsMutable() {
        if (!yPositions_.isModifiable()) {
            yPositions_ = GeneratedMessageLite.mutableCopy(yPositions_);
        }
    }
}
