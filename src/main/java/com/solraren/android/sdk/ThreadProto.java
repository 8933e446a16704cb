package com.solraren.android.sdk;

import com.solraren.protobuf.GeneratedMessageLite;

/**
 * One thread at the time of a crash: its name, whether it crashed, its stack frames.
 */
public final class ThreadProto extends GeneratedMessageLite<ThreadProto, ThreadProto.Builder> {
    private static final ThreadProto DEFAULT_INSTANCE;
    private static volatile ProtoParser<ThreadProto> PARSER;
    private java.lang.String name_ = "";
    private boolean crashed_;
    private com.google.protobuf.Internal.ProtobufList<StackFrameProto> frames_ = emptyProtobufList();

    static {
        DEFAULT_INSTANCE = new ThreadProto();
        GeneratedMessageLite.registerDefaultInstance(ThreadProto.class, DEFAULT_INSTANCE);
    }

    private ThreadProto() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ThreadProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @java.lang.Override
    protected final java.lang.Object dynamicMethod(MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ThreadProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{"name_", "crashed_", "frames_", StackFrameProto.class};
                java.lang.String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0208\u0002\u0007\u0003\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                ProtoParser<ThreadProto> parser = PARSER;
                if (parser == null) {
                    synchronized (ThreadProto.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<ThreadProto, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setName(java.lang.String value) {
            copyOnWrite();
            instance.name_ = value;
            return this;
        }

        public Builder setCrashed(boolean value) {
            copyOnWrite();
            instance.crashed_ = value;
            return this;
        }

        public Builder addAllFrames(java.lang.Iterable<? extends StackFrameProto> values) {
            copyOnWrite();
            if (!instance.frames_.isModifiable()) {
                instance.frames_ = GeneratedMessageLite.mutableCopy(instance.frames_);
            }
            for (StackFrameProto value : values) {
                instance.frames_.add(value);
            }
            return this;
        }

    }
}
