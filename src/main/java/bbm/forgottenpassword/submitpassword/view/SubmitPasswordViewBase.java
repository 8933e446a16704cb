/*
 * Empty abstract class with no members; it serves only as a type.
 */
package bbm.forgottenpassword.submitpassword.view;

public abstract class SubmitPasswordViewBase {}
