/*
 * Annotated, visible, named member that reports its containing class-like descriptor.
 */
package app.override;

public interface MemberOwner extends AnnotatedDeclaration, VisibilityOwner, NamedEntity {

    ClassLikeDescriptor getContainer();
}
