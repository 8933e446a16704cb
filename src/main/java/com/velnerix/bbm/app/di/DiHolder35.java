/*
 * Declares an empty abstract class holding no fields, methods or state.
 */
package com.velnerix.bbm.app.di;

public abstract class DiHolder35 {
}
