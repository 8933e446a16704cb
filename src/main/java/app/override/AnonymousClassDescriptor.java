/*
 * Type descriptor that also reports proto parameters, compiled status, companion class, module
 * name and package path.
 */
package app.override;

import java.util.List;

public interface AnonymousClassDescriptor extends TypeDescriptor {

    List getProtoParameters();

    boolean isCompiled();

    ClassifierAnnotated getCompanionClass();

    String getModuleName();

    String getPackagePath();
}
