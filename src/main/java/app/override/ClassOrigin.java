/*
 * Two constants, SOURCE and BINARY, returned by ClassLikeDescriptor.getOrigin.
 */
package app.override;

public enum ClassOrigin {
    SOURCE, BINARY
}
