package com.solraren.android.internal.features.clientmode.ui.overlay

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.solraren.android.sdk.OverlayState
import com.solraren.android.sdk.OverlayViewModel

/**
 * Watches the activity a snapshot is taken of: when it goes away the overlay is hidden.
 */
internal class CurrentSnapshotActivityLifecycleObserver(private val viewModel: OverlayViewModel) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        viewModel.statusRepository.accept(
            OverlayState.Changed(OverlayState.Visibility.Kind.HIDDEN, viewModel.getGlassPaneTag().orEmpty()),
        )
    }
}
