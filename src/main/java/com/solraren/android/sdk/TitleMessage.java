package com.solraren.android.sdk;

import com.solraren.protobuf.GeneratedMessageLite;

public final class TitleMessage extends GeneratedMessageLite<TitleMessage, TitleMessage.TitleMessageBuilder> implements MessageOrBuilder {
    private static final TitleMessage DEFAULT_INSTANCE;
    private static volatile ProtoParser<TitleMessage> PARSER;
    private String title_;
    private long unixTimestampMs_;
    public static final int UNIX_TIMESTAMP_MS_FIELD_NUMBER = 1;
    public static final int TITLE_FIELD_NUMBER = 2;

    public static final class TitleMessageBuilder extends GeneratedMessageLite.Builder<TitleMessage, TitleMessageBuilder> implements MessageOrBuilder {
        public TitleMessageBuilder() {
            super(TitleMessage.getDefaultInstance());
        }
    }

    static {
        TitleMessage titleMessage = new TitleMessage();
        DEFAULT_INSTANCE = titleMessage;
        GeneratedMessageLite.registerDefaultInstance(TitleMessage.class, titleMessage);
    }

    public TitleMessage() {
        this.title_ = "";
    }

    static TitleMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.solraren.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0003\u0002\u0208", new Object[]{"unixTimestampMs_", "title_"});
            case 3:
                return new TitleMessage();
            case 4:
                return new TitleMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<TitleMessage> protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (TitleMessage.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
