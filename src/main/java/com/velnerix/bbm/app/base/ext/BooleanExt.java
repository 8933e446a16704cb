/*
 * Turns a nullable Boolean into a primitive boolean, with null becoming false.
 */
package com.velnerix.bbm.app.base.ext;

abstract public class BooleanExt {

    public static final boolean orFalse(Boolean bool) {
        return bool != null ? bool : false;
    }

}
