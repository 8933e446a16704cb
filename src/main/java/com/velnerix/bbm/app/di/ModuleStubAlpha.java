/*
 * Declares an empty abstract class with no members; it cannot be instantiated.
 */
package com.velnerix.bbm.app.di;

public abstract class ModuleStubAlpha {
}
