/*
 * Dagger factory that supplies Base64Decoder objects: create() returns one shared factory held in
 * a lazily loaded holder class, while get() and createValue() each build a new decoder.
 */
package com.velnerix.bbm.app.utils;

import dagger.internal.Factory;

public final class ColorCalendarFactory implements Factory<Base64Decoder> {
    @Override
    public Base64Decoder get() {
        return createValue();
    }

    public static ColorCalendarFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static Base64Decoder createValue() {
        return new Base64Decoder();
    }

    private static final class InstanceHolder {
        static final ColorCalendarFactory INSTANCE = new ColorCalendarFactory();
    }
}
