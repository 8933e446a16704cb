/*
 * Empty marker that the annotated, named-entity, visibility and type-parameter contracts extend.
 */
package app.override;

public interface DeclarationDescriptor {

}
