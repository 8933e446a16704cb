/*
 * Type with an outer type that may be null and an inner flag; DescriptorUtils.hasNonInnerOuter
 * reads both.
 */
package app.override;

public interface OuterClassType extends TypeDescriptor {

    TypeDescriptor getOuterType();

    boolean isInner();
}
