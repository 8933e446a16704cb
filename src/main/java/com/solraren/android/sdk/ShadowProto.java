/*
 * Holds a replayed view's shadow as four float fields of a lite protobuf message: opacity, x and y
 * offsets, and radius, all zero by default. Messages are built through Builder, whose setters each
 * call copyOnWrite before writing to the builder's own instance. dynamicMethod answers the lite
 * runtime's requests for new instances, builders, the field layout, the shared default instance
 * and the parser.
 */
package com.solraren.android.sdk;

import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import com.solraren.protobuf.GeneratedMessageLite;

/**
 * Shadow of a replayed view.
 */
public final class ShadowProto extends GeneratedMessageLite<ShadowProto, ShadowProto.Builder> {
    /**
     * Registered in the static block so the lite runtime can find it by class; newBuilder starts
     * from it and getDefaultInstance hands it out shared.
     */
    private static final ShadowProto DEFAULT_INSTANCE;
    private static volatile ProtoParser<ShadowProto> PARSER;
    private float opacity_ = 0f;
    private float offsetX_ = 0f;
    private float offsetY_ = 0f;
    private float radius_ = 0f;

    static {
        DEFAULT_INSTANCE = new ShadowProto();
        GeneratedMessageLite.registerDefaultInstance(ShadowProto.class, DEFAULT_INSTANCE);
    }

    private ShadowProto() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ShadowProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public float getOpacity() {
        return opacity_;
    }

    @java.lang.Override
    protected final java.lang.Object dynamicMethod(MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ShadowProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                // The runtime looks the fields up by these names, in the order the layout string
                // gives, so renaming or reordering a field means changing both.
                java.lang.Object[] objects = new java.lang.Object[]{"opacity_", "offsetX_", "offsetY_", "radius_"};
                java.lang.String info = "\000\004\000\000\001\004\004\000\000\000\001\001\002\001\003\001\004\001";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                ProtoParser<ShadowProto> parser = PARSER;
                // Double-checked creation: the second read inside the lock stops two threads from
                // each making a parser, and volatile makes the parser written here visible to
                // every thread.
                if (parser == null) {
                    synchronized (ShadowProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            // The message has no required fields, so every message counts as initialised and there
            // is nothing to memoise.
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ShadowProto, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setOpacity(float value) {
            // copyOnWrite first gives the builder its own instance if the current one has already
            // been returned by build, so a message that is already built is not changed.
            copyOnWrite();
            instance.opacity_ = value;
            return this;
        }

        public Builder setOffsetX(float value) {
            copyOnWrite();
            instance.offsetX_ = value;
            return this;
        }

        public Builder setOffsetY(float value) {
            copyOnWrite();
            instance.offsetY_ = value;
            return this;
        }

        public Builder setRadius(float value) {
            copyOnWrite();
            instance.radius_ = value;
            return this;
        }
    }
}
