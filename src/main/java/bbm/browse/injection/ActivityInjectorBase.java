/*
 * Empty abstract class that declares no fields, methods or explicit constructors.
 */
package bbm.browse.injection;

public abstract class ActivityInjectorBase {

}
