/*
 * Named descriptor that exposes a receiver type as a TypeDescriptor.
 */
package app.override;

public interface ReceiverTypeOwner extends NamedDescriptor {

    TypeDescriptor getReceiverType();
}
