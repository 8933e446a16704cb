/*
 * Empty abstract class with no members, so it cannot be instantiated directly.
 */
package com.velnerix.bbm.extension;

public abstract class ExtensionMarkerTwo {
}
