/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.velnerix.bbm.app.di;

public abstract class EmptyStubK4 {
}
