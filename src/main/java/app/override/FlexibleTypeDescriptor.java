/*
 * Type descriptor that exposes an upper bound, itself another TypeDescriptor.
 */
package app.override;

public interface FlexibleTypeDescriptor extends TypeDescriptor {

    TypeDescriptor getUpperBound();
}
