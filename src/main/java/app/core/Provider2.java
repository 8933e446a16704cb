/*
 * Declares a one-method contract that hands back a Marker2.
 */
package app.core;

public interface Provider2 { Marker2 getMarker(); }
