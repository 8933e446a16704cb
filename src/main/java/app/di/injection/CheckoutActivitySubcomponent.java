package app.di.injection;

import com.velnerix.bbm.app.base.activity.ActivityView;

/**
 * Marker type that adds no members to ActivityView; ProvideActivityInjectorFactory produces it.
 */
public interface CheckoutActivitySubcomponent extends ActivityView {
}
