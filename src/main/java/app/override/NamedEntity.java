/*
 * Declaration descriptor reporting a Kotlin Name, unlike NamedDescriptor, which is not a
 * declaration.
 */
package app.override;

import kotlin.reflect.jvm.internal.impl.name.Name;

public interface NamedEntity extends DeclarationDescriptor {

    Name getName();
}
