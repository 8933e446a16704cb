/*
 * Empty abstract class with no fields, methods or constructors.
 */
package com.velnerix.bbm.app.di;

public abstract class UnusedDiHolderG8 {}
