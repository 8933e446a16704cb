/*
 * Completion listener whose onCompleted does nothing, for places that need a CompletionListener
 * but no reaction.
 */
package com.solraren.android.sdk;

public final class NoOpCompletionListener implements ListenerRegistry.CompletionListener {
    @Override // com.solraren.android.sdk.ListenerRegistry.CompletionListener
    public final void onCompleted() {
    }
}
