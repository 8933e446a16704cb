package reflect.lookup;

import kotlin.reflect.jvm.internal.impl.name.c_2;

public abstract class PlatformDependentIds {
    /**
     * Built once when the class initialises; every getter call returns this same instance.
     */
    private static final c_2 platformDependentClassId = new c_2("kotlin.internal.PlatformDependent");

    public static final c_2 getPlatformDependentClassId() {
        return platformDependentClassId;
    }
}
