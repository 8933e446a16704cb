/*
 * Builds a ComponentIdentity from an activity's component class name and System.identityHashCode,
 * so the id follows the object instance rather than any equals override.
 */
package app.lifecycle.identity;

import android.app.Activity;
import android.content.ComponentName;

/**
 * Identifies an activity by it's component name and it's instance id.
 */
public class ActivityComponentIdentifier implements ComponentIdentifier {

    @Override
    public ComponentIdentity identify(Object component) {
        // Any component that is not an Activity makes this cast throw ClassCastException.
        return identityOf((Activity) component);
    }

    public ComponentIdentity identityOf(Activity activity) {
        ComponentName componentName = activity.getComponentName();
        int uniqueId = System.identityHashCode(activity);
        return new ComponentIdentity(componentName.getClassName(), uniqueId);
    }
}
