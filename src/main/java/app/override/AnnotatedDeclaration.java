/*
 * Declaration contract exposing a raw annotation collection, a deprecation flag, and
 * class-descriptor lookup by FqName.
 */
package app.override;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public interface AnnotatedDeclaration extends DeclarationDescriptor {

    Collection getAnnotations();

    ClassDescriptor findClassDescriptor(FqName fqName);

    boolean isDeprecated();

}
