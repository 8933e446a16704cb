/*
 * Marker that combines the annotated-declaration and named-entity contracts and adds no members.
 */
package app.override;

public interface ClassifierAnnotated extends AnnotatedDeclaration, NamedEntity {

}
