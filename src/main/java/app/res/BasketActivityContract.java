/*
 * Declares no members of its own beyond what it inherits from ActivityView, which it extends.
 */
package app.res;

public interface BasketActivityContract extends com.velnerix.bbm.app.base.activity.ActivityView {}
