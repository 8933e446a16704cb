/*
 * Single-method callback that receives a message string.
 */
package com.velnerix.bbm.app.base;

public interface MessageListener {
    void onMessage(String message);
}
