/*
 * Minimal contract for anything that reports a Kotlin Name; it does not extend
 * DeclarationDescriptor.
 */
package app.override;

import kotlin.reflect.jvm.internal.impl.name.Name;

public interface NamedDescriptor {

    Name getName();

}
