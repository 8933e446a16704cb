/*
 * Type descriptor tied to one Kotlin builtins PrimitiveType constant.
 */
package app.override;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;

public interface PrimitiveTypeDescriptor extends TypeDescriptor {

    PrimitiveType getType();
}
