/*
 * Callback that receives a touch MotionEvent through dispatchTouchEvent.
 */
package com.solraren.android.sdk;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

public interface TouchEventListener {
  void dispatchTouchEvent(@NonNull MotionEvent e);
}
