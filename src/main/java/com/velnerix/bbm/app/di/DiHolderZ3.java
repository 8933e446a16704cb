/*
 * Empty abstract class that declares no members and cannot be instantiated directly.
 */
package com.velnerix.bbm.app.di;

public abstract class DiHolderZ3 {
}
