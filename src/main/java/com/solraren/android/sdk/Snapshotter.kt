package com.solraren.android.sdk

/** Takes the bitmaps of a screen's views for a snapshot; SnapshotterFactory picks the kind. */
internal interface Snapshotter

/** The snapshotter used when quiet screenshotting can't be used: it takes nothing. */
internal class NoopSnapshotter : Snapshotter

/** Takes the snapshots from the live activity (API 26 and later). */
internal class ActivitySnapshotter(
    val snapshotHelper: SnapshotHelper,
    val liveActivityProvider: LiveActivityProvider,
) : Snapshotter

/** Has no state; ActivitySnapshotter is given a new one. */
internal class SnapshotHelper
