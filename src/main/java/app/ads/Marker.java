/*
 * Empty interface with no methods, so implementers take on no behaviour.
 */
package app.ads;

public interface Marker {}
