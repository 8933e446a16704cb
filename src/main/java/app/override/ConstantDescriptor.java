/*
 * Named descriptor carrying an untyped constant value, returned as Object.
 */
package app.override;

public interface ConstantDescriptor extends NamedDescriptor {

    Object getValue();
}
