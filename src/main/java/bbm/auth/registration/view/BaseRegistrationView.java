/*
 * Declares an empty abstract base type with no fields or methods.
 */
package bbm.auth.registration.view;

public abstract class BaseRegistrationView { }
