package com.solraren.android.sdk

/**
 * Outcome of asking the snapshot tool what to capture on the current screen.
 */
internal sealed class SnapshotResult {
    /** The capture could not be set up (e.g. long snapshots are switched off). */
    object Failure : SnapshotResult()

    /** Nothing to capture as configured; [configuration] names the configuration tried. */
    class SnapshotEmpty(val configuration: String? = null) : SnapshotResult()

    /** No scroll capture wanted: a regular snapshot is taken instead. */
    object SnapshotSkipped : SnapshotResult()
}
