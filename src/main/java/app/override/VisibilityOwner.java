package app.override;

import kotlin.reflect.jvm.internal.impl.descriptors.l1_2;

/**
 * Adds visibility plus final, expect and abstract modifiers to a declaration.
 */
public interface VisibilityOwner extends DeclarationDescriptor {

    l1_2 getVisibility();

    boolean isFinal();

    boolean isExpect();

    boolean isAbstract();
}
