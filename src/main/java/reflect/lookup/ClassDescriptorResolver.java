/*
 * Declares lookups of Kotlin class descriptors by class id, plus existence checks and listing of
 * classes under a parent qualified name.
 */
package reflect.lookup;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

public interface ClassDescriptorResolver {

    ClassDescriptor findClassDescriptor(ClassId classId);

    boolean hasClass(FqName parentFqName, Name name);

    /**
     * Returns a raw Collection, so the element type is not checked at compile time.
     */
    Collection findAllClasses(FqName parentFqName);

}
