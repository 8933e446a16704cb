/*
 * Member carrying a TypeDescriptor plus const and val flags.
 */
package app.override;

public interface TypedDeclaration extends MemberOwner {

    TypeDescriptor getType();

    boolean isConst();

    boolean isVal();
}
