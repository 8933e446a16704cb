package app.di.injection;

import com.velnerix.bbm.app.base.activity.QueueItView;

/**
 * Marker type that adds no members to QueueItView; ProvideFulfilmentInjectorFactory produces it.
 */
public interface FulfilmentMessageSubcomponent extends QueueItView {
}
