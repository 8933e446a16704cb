package app.override;

import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.name.b_2;

/**
 * Gives a short name and class id in addition to getName.
 */
public interface ClassNameHolder extends NamedDescriptor {

    Name getShortName();

    b_2 getClassId();
}
