/*
 * Bundles the external views processor, graph builder, snapshotter factory, status consumer and
 * logger that a screen capture draws on.
 */
package com.solraren.android.sdk

import com.solraren.android.common.features.logging.Logger

internal class ScreenGraphProducer(
    val externalViewsProcessor: ExternalViewsProcessor,
    statusRepository: OverlayStatus.Repository,
    val treeTraverser: ViewGraphBuilder,
    val viewBitmapProviderFactory: SnapshotterFactory,
) {
    val statusEmitter: ValueConsumer<OverlayState> = statusRepository
    val logger = Logger("ScreenGraphProducer")
}
