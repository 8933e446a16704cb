package app.remoteconfig;

import com.google.firebase.remoteconfig.interop.rollouts.f_2;

public interface RolloutsListener {
    /**
     * Receives the namespace together with its rollout state.
     */
    void onRolloutsChanged(String namespace, f_2 rolloutsState);
}
