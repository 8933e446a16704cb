package com.solraren.android.sdk

/**
 * A crash as a session replay event: it marks in the replay where the saved crash report
 * (crashId) happened, relativeTime milliseconds after the session started.
 */
internal class SessionReplayEvent(
    timestamp: Long,
    private val crashId: Long,
    private val relativeTime: Long,
) : ProtoEvent() {

    init {
        this.timestamp = timestamp
    }

    override fun toProto(): SessionReplayEventProto =
        SessionReplayEventProto.newBuilder()
            .setCrash(
                CrashEventProto.newBuilder()
                    .setTimestamp(timestamp)
                    .setCrashId(crashId)
                    .setRelativeTime(relativeTime)
                    .build()
            )
            .build()
}
