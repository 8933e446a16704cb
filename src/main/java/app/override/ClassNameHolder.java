/*
 * Named descriptor that also carries a Kotlin short Name and a ClassId.
 */
package app.override;

import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

public interface ClassNameHolder extends NamedDescriptor {

    Name getShortName();

    ClassId getClassId();
}
