/*
 * Empty abstract class with no members; it serves only as a type.
 */
package bbm.forgottenpassword.ciam.createpassword.view;

public abstract class CreatePasswordViewHelper {}
