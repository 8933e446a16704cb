/*
 * Declaration that reports a Kotlin DescriptorVisibility plus final, expect and abstract modifier
 * flags.
 */
package app.override;

import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility;

public interface VisibilityOwner extends DeclarationDescriptor {

    DescriptorVisibility getVisibility();

    boolean isFinal();

    boolean isExpect();

    boolean isAbstract();
}
