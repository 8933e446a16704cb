package app.override;

public abstract class DescriptorUtils {

    // True only for an OuterClassType that has an outer type and is not inner.
    public static final boolean hasNonInnerOuter(TypeDescriptor typeDescriptor) {
        OuterClassType outerClassType;
        if (typeDescriptor instanceof OuterClassType) {
            outerClassType = (OuterClassType) typeDescriptor;
        } else {
            outerClassType = null;
        }
        // A null or non-OuterClassType argument leaves outerClassType null, so the result is
        // false.
        return (outerClassType == null || outerClassType.getOuterType() == null || outerClassType.isInner()) ? false : true;
    }
}
