/*
 * Marker interface that adds no members, so implementers only inherit Serializable.
 */
package com.mikepenz.aboutlibraries;

import java.io.Serializable;

public interface a_2 extends Serializable {
}
