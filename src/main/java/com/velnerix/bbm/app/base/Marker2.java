/*
 * Empty marker interface with no methods, so implementing it adds no behaviour.
 */
package com.velnerix.bbm.app.base;

public interface Marker2 {
}
