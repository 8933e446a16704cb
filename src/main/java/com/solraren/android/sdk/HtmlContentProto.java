/*
 * Holds a web view page's HTML and its line count as an immutable protobuf lite message that can
 * be changed only through its Builder. newBuilder starts from the shared default instance, and
 * each Builder setter calls copyOnWrite before writing, so the default instance and messages
 * already built keep their values. dynamicMethod is the single hook GeneratedMessageLite calls to
 * get new instances, builders, the field layout and the parser.
 */
package com.solraren.android.sdk;

import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import com.solraren.protobuf.GeneratedMessageLite;

/**
 * HTML content of a replayed view (a web view's page) and its line count.
 */
public final class HtmlContentProto extends GeneratedMessageLite<HtmlContentProto, HtmlContentProto.Builder> {
    private static final HtmlContentProto DEFAULT_INSTANCE;
    private static volatile ProtoParser<HtmlContentProto> PARSER;
    /**
     * These initial values are what getters return when a field was never set; setContent rejects
     * null, so content stays non-null.
     */
    private java.lang.String content_ = "";
    private int lines_ = 0;

    static {
        DEFAULT_INSTANCE = new HtmlContentProto();
        // Registering lets the library find the default instance from the class alone when it
        // parses or builds.
        GeneratedMessageLite.registerDefaultInstance(HtmlContentProto.class, DEFAULT_INSTANCE);
    }

    private HtmlContentProto() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static HtmlContentProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public java.lang.String getContent() {
        return content_;
    }

    public int getLines() {
        return lines_;
    }

    @java.lang.Override
    protected final java.lang.Object dynamicMethod(MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new HtmlContentProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                // These names must match this class's field names, since the message info pairs
                // them with the layout string below.
                java.lang.Object[] objects = new java.lang.Object[]{"content_", "lines_"};
                java.lang.String info = "\000\002\000\000\001\002\002\000\000\000\001\u0208\002\004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // The volatile field is read once, then read again under the class lock, so racing
                // threads end up sharing one parser.
                ProtoParser<HtmlContentProto> parser = PARSER;
                if (parser == null) {
                    synchronized (HtmlContentProto.class) {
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
                // Returns 1 (initialized) in every case, so no initialization check ever rejects
                // this message.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<HtmlContentProto, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setContent(java.lang.String value) {
            // Null fails here, before copyOnWrite, so a rejected call leaves the builder
            // unchanged.
            java.util.Objects.requireNonNull(value);
            copyOnWrite();
            instance.content_ = value;
            return this;
        }

        public Builder setLines(int value) {
            // The count is stored as given, with no check on its range.
            copyOnWrite();
            instance.lines_ = value;
            return this;
        }
    }
}
