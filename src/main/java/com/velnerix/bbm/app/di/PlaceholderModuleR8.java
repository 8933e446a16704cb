/*
 * Empty abstract class: it has no members and cannot be instantiated.
 */
package com.velnerix.bbm.app.di;

public abstract class PlaceholderModuleR8 {
}
