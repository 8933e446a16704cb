/*
 * Empty abstract class that declares no fields, methods or constructors.
 */
package com.velnerix.bbm.app.di;

public abstract class UnusedDiHolderI3 {}
