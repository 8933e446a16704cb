/*
 * Member owner with type parameters that also exposes a raw parameter list.
 */
package app.override;

import java.util.List;

public interface CallableContainer extends MemberOwner, TypeParametersOwner {

    List getParameterList();
}
