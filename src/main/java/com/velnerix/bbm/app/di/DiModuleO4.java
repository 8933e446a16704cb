/*
 * Empty abstract class; declares no members, bindings or state.
 */
package com.velnerix.bbm.app.di;

public abstract class DiModuleO4 {
}
