/*
 * Final class with no members, so it declares and provides nothing.
 */
package com.velnerix.bbm.app.service.module;

public final class ServiceModule {
}
