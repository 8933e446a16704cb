/*
 * Immutable message that pairs a view's uuid and a timestamp with that view's new ViewLightProto
 * state. Builder copies the instance before each write, so messages already built are not changed
 * by later setter calls. dynamicMethod gives the GeneratedMessageLite runtime new instances,
 * builders, the field layout and a shared parser that is made on first use.
 */
package com.solraren.android.sdk;

import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import com.solraren.protobuf.GeneratedMessageLite;

/**
 * A view of the replayed screen whose own look changed; its children are sent apart.
 */
public final class ViewUpdateItem extends GeneratedMessageLite<ViewUpdateItem, ViewUpdateItem.Builder> {
    private static final ViewUpdateItem DEFAULT_INSTANCE;
    /**
     * volatile so threads reading the parser after the double-checked creation see it fully built.
     */
    private static volatile ProtoParser<ViewUpdateItem> PARSER;
    /**
     * The view's id; 0 when unset.
     */
    private long uuid_ = 0L;
    private long timestamp_ = 0L;
    /**
     * Null until set; getViewState then returns ViewLightProto's default, so only hasViewState
     * tells an item with no state from one with an all-default state.
     */
    private ViewLightProto viewState_;

    static {
        DEFAULT_INSTANCE = new ViewUpdateItem();
        GeneratedMessageLite.registerDefaultInstance(ViewUpdateItem.class, DEFAULT_INSTANCE);
    }

    private ViewUpdateItem() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ViewUpdateItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public long getUuid() {
        return uuid_;
    }

    public ViewLightProto getViewState() {
        return viewState_ == null ? ViewLightProto.getDefaultInstance() : viewState_;
    }

    public boolean hasViewState() {
        return viewState_ != null;
    }

    @java.lang.Override
    protected final java.lang.Object dynamicMethod(MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ViewUpdateItem();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                // Backing field names read with the info string; a renamed field must be renamed
                // here too or it can no longer be found.
                java.lang.Object[] objects = new java.lang.Object[]{"uuid_", "timestamp_", "viewState_"};
                java.lang.String info = "\000\003\000\000\001\003\003\000\000\000\001\002\002\002\003\011";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Single volatile read on the fast path; the recheck under the class lock stops
                // two threads from each making a parser.
                ProtoParser<ViewUpdateItem> parser = PARSER;
                if (parser == null) {
                    synchronized (ViewUpdateItem.class) {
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
                // Always answers 1 (initialized), with no field checks.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ViewUpdateItem, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setUuid(long value) {
            // Copying before the write keeps messages already built from this builder unchanged.
            copyOnWrite();
            instance.uuid_ = value;
            return this;
        }

        public Builder setTimestamp(long value) {
            copyOnWrite();
            instance.timestamp_ = value;
            return this;
        }

        public Builder setViewState(ViewLightProto value) {
            // Null throws NullPointerException before copyOnWrite, leaving the builder as it was.
            java.util.Objects.requireNonNull(value);
            copyOnWrite();
            instance.viewState_ = value;
            return this;
        }
    }
}
