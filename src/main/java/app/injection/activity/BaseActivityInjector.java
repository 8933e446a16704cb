/*
 * Adds nothing to ActivityView and serves as a distinct type for binding.
 */
package app.injection.activity;

import com.velnerix.bbm.app.base.activity.ActivityView;

public interface BaseActivityInjector extends ActivityView {
}
