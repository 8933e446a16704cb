/*
 * Holds one FqName, built once at class load and returned by a static getter.
 */
package reflect.lookup;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public abstract class PlatformDependentIds {
    private static final FqName platformDependentClassId = new FqName("kotlin.internal.PlatformDependent");

    public static final FqName getPlatformDependentClassId() {
        return platformDependentClassId;
    }
}
