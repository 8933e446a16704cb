/*
 * Annotated variable that declares its own Name, a TypeDescriptor and a vararg flag.
 */
package app.override;

import kotlin.reflect.jvm.internal.impl.name.Name;

public interface VariableDescriptor extends AnnotatedDeclaration {

    Name getName();

    TypeDescriptor getType();

    boolean isVararg();
}
