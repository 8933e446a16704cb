/*
 * Holds one replayed view's text together with its size, color, alignment, font, line count and
 * family name as an immutable protobuf-lite message. Values go in only through Builder, whose
 * setters copy the instance before writing; the message itself reads back only alignment and text.
 * Alignment is stored as its int number and turned back into the enum on read, so a number with no
 * constant comes out as UNRECOGNIZED. The protobuf-lite runtime calls dynamicMethod for new
 * instances, builders, field layout, the default instance and the shared parser.
 */
package com.solraren.android.sdk;

import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import com.solraren.protobuf.GeneratedMessageLite;

/**
 * Text of a replayed view and how it is drawn.
 */
public final class TextInfoProto extends GeneratedMessageLite<TextInfoProto, TextInfoProto.Builder> {
    private static final TextInfoProto DEFAULT_INSTANCE;
    private static volatile ProtoParser<TextInfoProto> PARSER;
    private float size_ = 0f;
    private java.lang.String color_ = "";
    private int alignment_ = 0;
    private java.lang.String font_ = "";
    private int lines_ = 0;
    private java.lang.String text_ = "";
    private java.lang.String familyName_ = "";

    static {
        DEFAULT_INSTANCE = new TextInfoProto();
        GeneratedMessageLite.registerDefaultInstance(TextInfoProto.class, DEFAULT_INSTANCE);
    }

    private TextInfoProto() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static TextInfoProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Maps the stored number back through forNumber. A number with no constant, such as 7 read
     * from parsed bytes, gives null there and so UNRECOGNIZED here, while 2 gives
     * ALIGNMENT_CENTER.
     */
    public Alignment getAlignment() {
        Alignment result = Alignment.forNumber(alignment_);
        return result == null ? Alignment.UNRECOGNIZED : result;
    }

    public java.lang.String getText() {
        return text_;
    }

    @java.lang.Override
    protected final java.lang.Object dynamicMethod(MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TextInfoProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                // These names must match the fields declared above, since the runtime finds the
                // fields by these names together with the info string.
                java.lang.Object[] objects = new java.lang.Object[]{"size_", "color_", "alignment_", "font_", "lines_", "text_", "familyName_"};
                java.lang.String info = "\000\007\000\000\001\007\007\000\000\000\001\001\002\u0208\003\014\004\u0208\005\004\006\u0208\007\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // PARSER is volatile and is read once into a local; the second check inside the
                // lock makes racing threads share one parser instead of each storing their own.
                ProtoParser<TextInfoProto> parser = PARSER;
                if (parser == null) {
                    synchronized (TextInfoProto.class) {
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
                // Every message reports itself initialized, so building never fails because a
                // field is unset.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TextInfoProto, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setSize(float value) {
            copyOnWrite();
            instance.size_ = value;
            return this;
        }

        public Builder setColor(java.lang.String value) {
            // A null text throws NullPointerException here, before copyOnWrite, and leaves the
            // builder untouched; the other string setters use the same check.
            java.util.Objects.requireNonNull(value);
            copyOnWrite();
            instance.color_ = value;
            return this;
        }

        public Builder setAlignment(Alignment value) {
            copyOnWrite();
            // Passing UNRECOGNIZED makes getNumber throw IllegalArgumentException, so that value
            // can never be stored.
            instance.alignment_ = value.getNumber();
            return this;
        }

        public Builder setFont(java.lang.String value) {
            java.util.Objects.requireNonNull(value);
            copyOnWrite();
            instance.font_ = value;
            return this;
        }

        public Builder setLines(int value) {
            copyOnWrite();
            instance.lines_ = value;
            return this;
        }

        public Builder setText(java.lang.String value) {
            java.util.Objects.requireNonNull(value);
            copyOnWrite();
            instance.text_ = value;
            return this;
        }

        public Builder setFamilyName(java.lang.String value) {
            java.util.Objects.requireNonNull(value);
            copyOnWrite();
            instance.familyName_ = value;
            return this;
        }
    }

    public enum Alignment implements Internal.EnumLite {
        ALIGNMENT_UNSPECIFIED(0),
        ALIGNMENT_LEFT(1),
        ALIGNMENT_CENTER(2),
        ALIGNMENT_RIGHT(3),
        ALIGNMENT_JUSTIFIED(4),
        ALIGNMENT_NATURAL(5),
        UNRECOGNIZED(-1);

        private final int value;

        Alignment(int value) {
            this.value = value;
        }

        @java.lang.Override
        public int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static Alignment forNumber(int value) {
            for (Alignment e : values()) {
                // UNRECOGNIZED is skipped, so -1 yields null rather than UNRECOGNIZED;
                // getAlignment turns that null into UNRECOGNIZED itself.
                if (e != UNRECOGNIZED && e.value == value) {
                    return e;
                }
            }
            return null;
        }
    }
}
