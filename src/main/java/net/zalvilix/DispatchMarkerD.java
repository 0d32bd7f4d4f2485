package net.zalvilix;

/**
 * Marker interface.
 */
public interface DispatchMarkerD {}
