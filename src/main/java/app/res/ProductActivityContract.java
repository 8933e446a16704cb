/*
 * Declares no members of its own and only extends QueueItView.
 */
package app.res;

public interface ProductActivityContract extends com.velnerix.bbm.app.base.activity.QueueItView {}
