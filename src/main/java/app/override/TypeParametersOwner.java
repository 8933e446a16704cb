/*
 * Declaration that exposes its type parameters as a raw, untyped list.
 */
package app.override;

import java.util.List;

public interface TypeParametersOwner extends DeclarationDescriptor {

    List getTypeParameters();
}
