package com.solraren.android.sdk;

import com.solraren.protobuf.GeneratedMessageLite;

/**
 * Where a crash happened: project, session, screen and user.
 */
public final class CrashContextProto extends GeneratedMessageLite<CrashContextProto, CrashContextProto.Builder> {
    private static final CrashContextProto DEFAULT_INSTANCE;
    private static volatile ProtoParser<CrashContextProto> PARSER;
    private int projectId_;
    private int sessionNumber_;
    private int viewNumber_;
    private java.lang.String userId_ = "";
    private int platform_;

    static {
        DEFAULT_INSTANCE = new CrashContextProto();
        GeneratedMessageLite.registerDefaultInstance(CrashContextProto.class, DEFAULT_INSTANCE);
    }

    private CrashContextProto() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static CrashContextProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public int getProjectId() {
        return projectId_;
    }

    public int getSessionNumber() {
        return sessionNumber_;
    }

    public int getViewNumber() {
        return viewNumber_;
    }

    public java.lang.String getUserId() {
        return userId_;
    }

    /** The platform the app is written for. */
    public enum Platform {
        PLATFORM_UNSPECIFIED(0),
        PLATFORM_NATIVE(1);

        private final int value;

        Platform(int value) {
            this.value = value;
        }

        public int getNumber() {
            return value;
        }
    }

    @java.lang.Override
    protected final java.lang.Object dynamicMethod(MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CrashContextProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{"projectId_", "sessionNumber_", "viewNumber_", "userId_", "platform_"};
                java.lang.String info = "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\u0208\u0005\f";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                ProtoParser<CrashContextProto> parser = PARSER;
                if (parser == null) {
                    synchronized (CrashContextProto.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<CrashContextProto, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setProjectId(int value) {
            copyOnWrite();
            instance.projectId_ = value;
            return this;
        }

        public Builder setSessionNumber(int value) {
            copyOnWrite();
            instance.sessionNumber_ = value;
            return this;
        }

        public Builder setViewNumber(int value) {
            copyOnWrite();
            instance.viewNumber_ = value;
            return this;
        }

        public Builder setUserId(java.lang.String value) {
            copyOnWrite();
            instance.userId_ = value;
            return this;
        }

        public Builder setPlatformNative() {
            copyOnWrite();
            instance.platform_ = Platform.PLATFORM_NATIVE.getNumber();
            return this;
        }

    }
}
