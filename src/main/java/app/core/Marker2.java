package app.core;

/*
 * Empty marker type returned by {@link Provider2}.
 */
public interface Marker2 { }
