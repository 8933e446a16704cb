/*
 * A single shared Throwable that signals an empty collection. It has no cause and records no stack
 * trace, because writableStackTrace is false.
 */
package com.velnerix.bbm.extension;

public final class EmptyCollectionException extends Throwable {

    private EmptyCollectionException() {
        super("EmptyCollectionException", null, true, false);
    }

    public static final EmptyCollectionException instance = new EmptyCollectionException();

}
