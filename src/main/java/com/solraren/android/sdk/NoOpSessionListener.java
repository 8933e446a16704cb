/*
 * Start listener whose onDone does nothing, for places that need a StartListener but no reaction.
 */
package com.solraren.android.sdk;

public final class NoOpSessionListener implements ListenerRegistry.StartListener {
    @Override // com.solraren.android.sdk.ListenerRegistry.StartListener
    public final void onDone() {
    }
}
