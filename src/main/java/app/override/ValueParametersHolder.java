/*
 * Named descriptor that exposes value parameters as a raw, untyped list.
 */
package app.override;

import java.util.List;

public interface ValueParametersHolder extends NamedDescriptor {

    List getValueParameters();
}
