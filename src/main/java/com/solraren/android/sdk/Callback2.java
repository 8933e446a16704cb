/*
 * Callback with one no-argument completion method; neither type parameter appears in it.
 */
package com.solraren.android.sdk;

public interface Callback2<TFirst, TSecond> {
  void onComplete();
}
