/*
 * Records a change in recording quality as a session replay event. It carries the reason for the
 * change, the previous and current quality levels, and the previous and current integer network
 * status codes. The constructor's timestamp goes to the base class, and toProto reads it back
 * while building a QualityChangeProto, which it nests in a SessionReplayEventProto. Each enum
 * value maps onto its own proto constant; the network codes are grouped into buckets instead.
 */
package com.solraren.android.sdk

import com.solraren.android.sdk.QualityChangeProto.NetworkStatusPairProto
import com.solraren.android.sdk.QualityChangeProto.QualityChangeReasonProto
import com.solraren.android.sdk.QualityChangeProto.QualityLevelPairProto

internal class QualityChangeEvent(
    timestamp: Long,
    private val changeReason: QualityChangeReason,
    private val previousQualityLevel: QualityLevel,
    private val currentQualityLevel: QualityLevel,
    private val previousNetworkStatus: Int,
    private val currentNetworkStatus: Int
) : FlutterEvent() {

    init {
        super.updateTimestamp(timestamp)
    }

    override fun toProto(): SessionReplayEventProto {
        return SessionReplayEventProto.newBuilder().apply {
            val qualityChange = QualityChangeProto.newBuilder().apply {
                // The label makes this read the event's timestamp, which was set in init, and not
                // a member of the builder receiver.
                setTimestamp(this@QualityChangeEvent.timestamp)

                // Map reason
                setChangeReason(
                    when (changeReason) {
                        // This when has no else, so it must be exhaustive: adding a
                        // QualityChangeReason value stops compilation until the new value is
                        // mapped here.
                        QualityChangeReason.REASON_CONFIG_APPLIED -> QualityChangeReasonProto.REASON_CONFIG_APPLIED
                        QualityChangeReason.REASON_NETWORK_CHANGED -> QualityChangeReasonProto.REASON_NETWORK_CHANGED
                        QualityChangeReason.REASON_CPU_USAGE_CHANGED -> QualityChangeReasonProto.REASON_CPU_USAGE_CHANGED
                    }
                )

                // Map quality levels
                setQualityLevels(
                    QualityLevelPairProto.newBuilder().apply {
                        // The same three-way level mapping is repeated for the current level
                        // below; keep both in step when a level is added.
                        setPreviousQuality(
                            when (previousQualityLevel) {
                                QualityLevel.Low -> QualityLevelProto.RECORDING_QUALITY_LOW
                                QualityLevel.Medium -> QualityLevelProto.RECORDING_QUALITY_MEDIUM
                                QualityLevel.High -> QualityLevelProto.RECORDING_QUALITY_HIGH
                            }
                        )
                        setCurrentQuality(
                            when (currentQualityLevel) {
                                QualityLevel.Low -> QualityLevelProto.RECORDING_QUALITY_LOW
                                QualityLevel.Medium -> QualityLevelProto.RECORDING_QUALITY_MEDIUM
                                QualityLevel.High -> QualityLevelProto.RECORDING_QUALITY_HIGH
                            }
                        )
                    }.build()
                )

                // Map network status
                setNetworkStatuses(
                    NetworkStatusPairProto.newBuilder().apply {
                        // Codes -1 and 0 mean offline, 1 means Wi-Fi, and any other value falls
                        // through to cellular. For example, previous -1 and current 3 give
                        // offline, then cellular.
                        setPreviousNetworkStatus(
                            when (previousNetworkStatus) {
                                -1, 0 -> NetworkStatusProto.NETWORK_STATUS_OFFLINE
                                1 -> NetworkStatusProto.NETWORK_STATUS_WIFI
                                else -> NetworkStatusProto.NETWORK_STATUS_CELLULAR
                            }
                        )
                        setCurrentNetworkStatus(
                            when (currentNetworkStatus) {
                                -1, 0 -> NetworkStatusProto.NETWORK_STATUS_OFFLINE
                                1 -> NetworkStatusProto.NETWORK_STATUS_WIFI
                                else -> NetworkStatusProto.NETWORK_STATUS_CELLULAR
                            }
                        )
                    }.build()
                )
            }.build()

            setQualityChange(qualityChange)
        }.build()
    }

    /**
     * Builds the whole proto on each call, so the text is the proto's rendering and not the raw
     * constructor fields.
     */
    override fun toString(): String {
        return toProto().toString()
    }
}
