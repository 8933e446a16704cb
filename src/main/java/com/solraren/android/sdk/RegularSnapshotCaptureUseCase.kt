package com.solraren.android.sdk

/**
 * Takes the regular (one screen) snapshots: a request is the scroll snapshot it is for
 * (ScrollSnapshot.NoScrollSnapshot for a plain screen), kept until the capture takes it.
 */
internal class RegularSnapshotCaptureUseCase {

    val scrollSnapshot = Requests()

    class Requests {
        var latest: ScrollSnapshot? = null
            private set

        fun update(snapshot: ScrollSnapshot) {
            latest = snapshot
        }
    }
}
