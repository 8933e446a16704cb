/*
 * Member owner that exposes a TypeDescriptor and a nullable flag.
 */
package app.override;

public interface TypeHolder extends MemberOwner {

    boolean isNullable();

    TypeDescriptor getType();
}
