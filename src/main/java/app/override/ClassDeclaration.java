/*
 * Named descriptor that exposes an associated ClassDescriptor.
 */
package app.override;

public interface ClassDeclaration extends NamedDescriptor {

    ClassDescriptor getClassDescriptor();
}
