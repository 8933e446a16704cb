/*
 * Declares an empty final class with no fields or methods of its own.
 */
package com.solraren.android.sdk;

public final class HttpModule2 {
}
