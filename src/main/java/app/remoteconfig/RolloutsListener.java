/*
 * Single callback that receives a namespace string and a RolloutsStateSubscriber.
 */
package app.remoteconfig;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

public interface RolloutsListener {
    void onRolloutsChanged(String namespace, RolloutsStateSubscriber rolloutsState);
}
