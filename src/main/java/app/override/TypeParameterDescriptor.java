/*
 * Annotated named classifier that exposes its upper bounds as a raw collection.
 */
package app.override;

import java.util.Collection;

public interface TypeParameterDescriptor extends ClassifierAnnotated {

    Collection getUpperBounds();
}
