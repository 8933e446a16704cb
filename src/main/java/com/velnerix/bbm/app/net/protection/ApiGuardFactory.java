/*
 * Dagger factory that returns a new ApiGuardWrapperImpl on every get(). The factory needs no
 * inputs, so one instance is kept in InstanceHolder and created on the first getInstance() call.
 */
package com.velnerix.bbm.app.net.protection;

import dagger.internal.Factory;

public final class ApiGuardFactory implements Factory {

    @Override
    public ApiGuardWrapperImpl get() {
        return ApiGuardFactory.createHelper();
    }

    public static ApiGuardFactory getInstance() {
        return ApiGuardFactory.InstanceHolder.instance;
    }

    public static ApiGuardWrapperImpl createHelper() {
        return new ApiGuardWrapperImpl();
    }

    private static final class InstanceHolder {

        private static final ApiGuardFactory instance = new ApiGuardFactory();
    }
}
