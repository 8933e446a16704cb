/*
 * Declares an empty abstract class; it adds no fields or methods.
 */
package com.velnerix.bbm.app.di;

public abstract class DiReservedD6 {
}
