/*
 * Returns a new NonBlankCardValidator on every get(), while create hands out one shared factory,
 * which has no fields to differ between callers.
 */
package com.velnerix.bbm.meltalor.utils;

import dagger.internal.Factory;

public final class MeltaLorUtilsFactory implements Factory<NonBlankCardValidator> {

    @Override
    public NonBlankCardValidator get() {
        return newInstance();
    }

    public static MeltaLorUtilsFactory create() {
        // The JVM initialises InstanceHolder at most once, under its class-init lock, so
        // concurrent create calls receive the same object.
        return InstanceHolder.INSTANCE;
    }

    public static NonBlankCardValidator newInstance() {
        return new NonBlankCardValidator();
    }

    // Holds the shared factory instance, created on first use.
    private static final class InstanceHolder {
        private static final MeltaLorUtilsFactory INSTANCE = new MeltaLorUtilsFactory();

        private InstanceHolder() {
        }
    }
}
