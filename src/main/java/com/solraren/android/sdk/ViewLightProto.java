/*
 * Immutable message for one replayed view: position and size, its look (bitmap hash and bytes, a
 * Placeholder kind, background colour, alpha, visibility, child clipping, blur, corner radius) and
 * optional nested HTML content, shadow and text info. Builder copies the instance before each
 * write, so messages already built stay unchanged, and dynamicMethod supplies the runtime with
 * instances, builders, the field layout and a lazily created shared parser. The placeholder is
 * stored as its int number and mapped back to the enum when read, with numbers that match no
 * constant read as UNRECOGNIZED.
 */
package com.solraren.android.sdk;

import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import com.solraren.protobuf.GeneratedMessageLite;

/**
 * One replayed view: its clipped position in the window, its look (bitmap, placeholder or
 * background colour) and its text, shadow and HTML content.
 */
public final class ViewLightProto extends GeneratedMessageLite<ViewLightProto, ViewLightProto.Builder> {
    /**
     * Shared empty message; getDefaultInstance returns it and every new builder starts from it.
     */
    private static final ViewLightProto DEFAULT_INSTANCE;
    /**
     * volatile so the double-checked creation in GET_PARSER publishes a fully built parser.
     */
    private static volatile ProtoParser<ViewLightProto> PARSER;
    private int posX_ = 0;
    private int posY_ = 0;
    private int width_ = 0;
    private int height_ = 0;
    /**
     * Strings and bytes start empty rather than null, and their setters reject null, so they are
     * never null.
     */
    private java.lang.String bitmapHash_ = "";
    private ByteString bitmap_ = ByteString.EMPTY;
    /**
     * Holds the enum's number rather than the constant, so a number with no Placeholder constant
     * can still be stored; getPlaceholder maps it on read.
     */
    private int placeholder_ = 0;
    private java.lang.String backgroundColor_ = "";
    private float alpha_ = 0f;
    private boolean visible_ = false;
    private boolean clipChildren_ = false;
    private boolean blur_ = false;
    private float cornerRadius_ = 0f;
    /**
     * Nested messages stay null until set; getShadow and getTextInfo return the nested default
     * instead, and hasShadow and hasTextInfo tell whether one was set.
     */
    private HtmlContentProto htmlContent_;
    private ShadowProto shadow_;
    private TextInfoProto textInfo_;

    static {
        DEFAULT_INSTANCE = new ViewLightProto();
        GeneratedMessageLite.registerDefaultInstance(ViewLightProto.class, DEFAULT_INSTANCE);
    }

    private ViewLightProto() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ViewLightProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public int getPosX() {
        return posX_;
    }

    public int getPosY() {
        return posY_;
    }

    public int getWidth() {
        return width_;
    }

    public int getHeight() {
        return height_;
    }

    public Placeholder getPlaceholder() {
        // forNumber gives null for a number without a constant: a stored 7 returns UNRECOGNIZED,
        // while a stored 3 returns PLACEHOLDER_MAP.
        Placeholder result = Placeholder.forNumber(placeholder_);
        return result == null ? Placeholder.UNRECOGNIZED : result;
    }

    public java.lang.String getBackgroundColor() {
        return backgroundColor_;
    }

    public boolean getVisible() {
        return visible_;
    }

    public ShadowProto getShadow() {
        return shadow_ == null ? ShadowProto.getDefaultInstance() : shadow_;
    }

    public boolean hasShadow() {
        return shadow_ != null;
    }

    public TextInfoProto getTextInfo() {
        return textInfo_ == null ? TextInfoProto.getDefaultInstance() : textInfo_;
    }

    public boolean hasTextInfo() {
        return textInfo_ != null;
    }

    @java.lang.Override
    protected final java.lang.Object dynamicMethod(MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ViewLightProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                // Backing field names read by the runtime together with the info string; a field
                // renamed without changing its entry here can no longer be found.
                java.lang.Object[] objects = new java.lang.Object[]{"posX_", "posY_", "width_", "height_", "bitmapHash_", "bitmap_", "placeholder_", "backgroundColor_", "alpha_", "visible_", "clipChildren_", "blur_", "cornerRadius_", "htmlContent_", "shadow_", "textInfo_"};
                java.lang.String info = "\000\020\000\000\001\020\020\000\000\000\001\004\002\004\003\004\004\004\005\u0208\006\012\007\014\010\u0208\011\001\012\007\013\007\014\007\015\001\016\011\017\011\020\011";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // One volatile read on the fast path; the recheck under the class lock stops a
                // second parser from being created.
                ProtoParser<ViewLightProto> parser = PARSER;
                if (parser == null) {
                    synchronized (ViewLightProto.class) {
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
                // Always answers 1 (initialized), so initialization checks never inspect fields.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ViewLightProto, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setPosX(int value) {
            // Copying before the write keeps messages already built from this builder unchanged.
            copyOnWrite();
            instance.posX_ = value;
            return this;
        }

        public Builder setPosY(int value) {
            copyOnWrite();
            instance.posY_ = value;
            return this;
        }

        public Builder setWidth(int value) {
            copyOnWrite();
            instance.width_ = value;
            return this;
        }

        public Builder setHeight(int value) {
            copyOnWrite();
            instance.height_ = value;
            return this;
        }

        public Builder setBitmapHash(java.lang.String value) {
            // Null throws NullPointerException before copyOnWrite, leaving the builder unchanged;
            // the same holds for every object setter below.
            java.util.Objects.requireNonNull(value);
            copyOnWrite();
            instance.bitmapHash_ = value;
            return this;
        }

        public Builder setBitmap(ByteString value) {
            java.util.Objects.requireNonNull(value);
            copyOnWrite();
            instance.bitmap_ = value;
            return this;
        }

        public Builder setPlaceholder(Placeholder value) {
            copyOnWrite();
            // Passing UNRECOGNIZED throws IllegalArgumentException from getNumber after the copy
            // but before the field changes; null throws NullPointerException.
            instance.placeholder_ = value.getNumber();
            return this;
        }

        public Builder setBackgroundColor(java.lang.String value) {
            java.util.Objects.requireNonNull(value);
            copyOnWrite();
            instance.backgroundColor_ = value;
            return this;
        }

        public Builder setAlpha(float value) {
            copyOnWrite();
            instance.alpha_ = value;
            return this;
        }

        public Builder setVisible(boolean value) {
            copyOnWrite();
            instance.visible_ = value;
            return this;
        }

        public Builder setClipChildren(boolean value) {
            copyOnWrite();
            instance.clipChildren_ = value;
            return this;
        }

        public Builder setBlur(boolean value) {
            copyOnWrite();
            instance.blur_ = value;
            return this;
        }

        public Builder setCornerRadius(float value) {
            copyOnWrite();
            instance.cornerRadius_ = value;
            return this;
        }

        public Builder setHtmlContent(HtmlContentProto value) {
            java.util.Objects.requireNonNull(value);
            copyOnWrite();
            instance.htmlContent_ = value;
            return this;
        }

        public Builder setShadow(ShadowProto value) {
            java.util.Objects.requireNonNull(value);
            copyOnWrite();
            instance.shadow_ = value;
            return this;
        }

        public Builder setTextInfo(TextInfoProto value) {
            java.util.Objects.requireNonNull(value);
            copyOnWrite();
            instance.textInfo_ = value;
            return this;
        }
    }

    /**
     * UNRECOGNIZED stands for stored numbers that match no constant; its -1 is not a value that
     * can be written.
     */
    public enum Placeholder implements Internal.EnumLite {
        PLACEHOLDER_UNSPECIFIED(0),
        PLACEHOLDER_IMAGE(1),
        PLACEHOLDER_KEYBOARD(2),
        PLACEHOLDER_MAP(3),
        UNRECOGNIZED(-1);

        private final int value;

        Placeholder(int value) {
            this.value = value;
        }

        @java.lang.Override
        public int getNumber() {
            // Throwing here keeps -1 from being stored through setPlaceholder(UNRECOGNIZED).
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Linear scan over the constants; skipping UNRECOGNIZED makes forNumber(-1) return null,
         * so the caller chooses the fallback, as getPlaceholder does.
         */
        public static Placeholder forNumber(int value) {
            for (Placeholder e : values()) {
                if (e != UNRECOGNIZED && e.value == value) {
                    return e;
                }
            }
            return null;
        }
    }
}
