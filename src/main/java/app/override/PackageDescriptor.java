/*
 * Annotated package contract giving its FqName, a raw class collection, and contributed functions
 * queried with a Kotlin Function1 filter argument.
 */
package app.override;

import java.util.Collection;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public interface PackageDescriptor extends AnnotatedDeclaration, DeclarationDescriptor {

    FqName getFqName();

    Collection getPackageClasses();

    Collection getContributedFunctions(Function1 nameFilter);
}
