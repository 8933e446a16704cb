/*
 * Function-shaped member with value arguments, return type, dispatch receiver, type parameters and
 * a suspend flag.
 */
package app.override;

import java.util.List;

public interface FunctionLike extends MemberOwner, TypeParametersOwner {

    List getValueArguments();

    TypeDescriptor getReturnType();

    NamedDescriptor getDispatchReceiver();

    boolean isSuspend();
}
