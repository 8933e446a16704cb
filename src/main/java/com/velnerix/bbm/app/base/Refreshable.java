/*
 * Single-method contract for an object that can be asked to refresh.
 */
package com.velnerix.bbm.app.base;

public interface Refreshable {
    void refresh();
}
