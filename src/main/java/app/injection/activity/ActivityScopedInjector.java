/*
 * Adds nothing to QueueItView, so it can be bound as its own type.
 */
package app.injection.activity;

import com.velnerix.bbm.app.base.activity.QueueItView;

public interface ActivityScopedInjector extends QueueItView {
}
