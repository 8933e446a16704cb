package reflect.lookup;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.e_2;
import kotlin.reflect.jvm.internal.impl.name.b_2;
import kotlin.reflect.jvm.internal.impl.name.c_2;
import kotlin.reflect.jvm.internal.impl.name.f_2;

/**
 * Lookup contract for class descriptors; findAllClasses returns a raw Collection, so callers must
 * cast its elements themselves.
 */
public interface ClassDescriptorResolver {

    e_2 findClassDescriptor(b_2 classId);

    boolean hasClass(c_2 parentFqName, f_2 name);

    Collection findAllClasses(c_2 parentFqName);

}
