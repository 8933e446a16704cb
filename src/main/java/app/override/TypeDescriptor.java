/*
 * Empty marker for type descriptors that inherits its annotation queries from
 * AnnotatedDeclaration.
 */
package app.override;

public interface TypeDescriptor extends AnnotatedDeclaration {
}
