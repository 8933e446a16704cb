/*
 * Class-like contract combining classifier annotations, visibility and type parameters with raw
 * collections of supertypes, interfaces, nested classifiers, members and sealed subclasses, plus
 * sealed, fun, data, companion, value and actual flags.
 */
package app.override;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public interface ClassLikeDescriptor extends ClassifierAnnotated, VisibilityOwner, TypeParametersOwner {

    boolean isSealed();

    Collection getSupertypes();

    Collection getSuperInterfaces();

    Collection getNestedClassifiers();

    Collection getProperties();

    Collection getFunctions();

    FqName getFqName();

    ClassLikeDescriptor getOuterClass();

    boolean isFun();

    boolean isDataClass();

    boolean isCompanion();

    Collection getCallableMembers();

    Collection getSealedSubclasses();

    /**
     * Returns one of the two ClassOrigin values, SOURCE or BINARY.
     */
    ClassOrigin getOrigin();

    boolean isValue();

    boolean isActual();

}
