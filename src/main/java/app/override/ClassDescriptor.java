/*
 * Class contract offering raw constructors, a Kotlin ClassId, data and inline flags, and a
 * companion object as a ClassLikeDescriptor.
 */
package app.override;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

public interface ClassDescriptor extends DeclarationDescriptor {

    Collection getConstructors();

    ClassId getClassId();

    boolean isData();

    ClassLikeDescriptor getCompanionObject();

    boolean isInline();
}
