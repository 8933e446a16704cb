/*
 * Decodes a JSON project configuration string into a tree of serializable data classes rooted at
 * RootConfig. The companion parser owns one Json instance configured by JsonConfigSettings, which
 * ignores unknown keys and accepts lenient syntax. parse logs any decoding failure and returns
 * null instead of throwing. Properties without defaults must appear in the JSON, while those with
 * defaults may be omitted.
 */
package com.solraren.android.internal.features.config.models

import com.solraren.android.common.features.logging.Logger
import com.solraren.android.sdk.SdkDefaults
import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Holds all models required for parsing the JSON root config.
 */
internal class JsonConfig {

    companion object ConfigParser {

        private val logger = Logger("JsonConfig")

        /**
         * Built once with the companion and reused by every parse call, so extra server-side keys
         * never fail decoding.
         */
        val json = Json(builderAction = JsonConfigSettings)

        /**
         * Example: input lacking "cs_project_id" throws a SerializationException, which is logged,
         * and null is returned.
         */
        fun parse(jsonString: String): RootConfig? {
            return try {
                json.decodeFromString<RootConfig>(jsonString)
            } catch (e: SerializationException) {
                logger.e(e, "Failed to parse JSON project configuration as String")
                null
            } catch (e: IllegalArgumentException) {
                // SerializationException extends IllegalArgumentException, so this branch only
                // sees argument errors of other types, and the two catches must keep this order.
                logger.e(e, "Failed to parse project configuration as String")
                null
            }
        }
    }

    /**
     * All three keys have no default, so each must be present in the root object.
     */
    @Serializable
    data class RootConfig(
        @SerialName("cs_project_id") val csProjectId: Int,
        @SerialName("project_configurations") val projectConfigurations: ProjectConfigurations,
        @SerialName("god_mode") val godMode: GodMode,
    )

    /**
     * Both keys are required and decode into the same ProjectConfiguration shape.
     */
    @Serializable
    data class ProjectConfigurations(
        @SerialName("project_config") val projectConfig: ProjectConfiguration,
        @SerialName("god_mode_project_config") val godModeProjectConfig: ProjectConfiguration,
    )

    @Serializable
    data class GodMode(
        @SerialName("activation_flag") val activationFlag: String,
        @SerialName("enable_log") val enableLog: Boolean,
    )

    /**
     * The first nine properties are required; the last six fall back to their defaults when
     * missing, and both encryption fields become null.
     */
    @Serializable
    data class ProjectConfiguration(
        @SerialName("enabled") val trackingEnabled: Boolean,
        @SerialName("endpoint") val endpoint: String,
        @SerialName("sample") val sample: Float,
        @SerialName("bucket") val bucketSize: Int,
        @SerialName("crash_handler") val crashHandler: Boolean,
        @SerialName("session_timeout") val sessionTimeout: Int,
        @SerialName("opt_out_by_default") val optOutByDefault: Boolean,
        @SerialName("enable_screen_auto_tracking") val enableScreenAutoTracking: Boolean,
        @SerialName("client_mode") val clientMode: ClientMode,
        @SerialName("in_app_config") val inAppConfig: InAppConfig = InAppConfig(),
        @SerialName("session_replay") val sessionReplay: SessionReplay = SessionReplay(),
        @SerialName("feature_flags") val featureFlags: List<FeatureFlag> = listOf(),
        @SerialName("encryption_public_key_id") val encryptionPublicKeyId: Int? = null,
        @SerialName("encryption_public_key") val encryptionPublicKey: String? = null,
        @SerialName("api_errors") val apiErrors: ApiErrors = ApiErrors(),
    )

    @Serializable
    data class ClientMode(
        @SerialName("snapshot") val snapshot: Boolean,
        @SerialName("snapshot_endpoint") val snapshotEndpoint: String,
    )

    /**
     * A missing "in_app_config" yields an empty activation key and a disabled state.
     */
    @Serializable
    data class InAppConfig(
        @SerialName("activation_key") val activationKey: String = "",
        @SerialName("enabled") val enabled: Boolean = false,
    )

    /**
     * Both recording qualities fall back to SdkDefaults.RECORDING_QUALITY; an omitted rate becomes
     * 0f.
     */
    @Serializable
    data class SessionReplay(
        @SerialName("endpoint") val endpoint: String = "",
        @SerialName("recording_rate") val recordingRate: Float = 0f,
        @SerialName("record_via_cellular_network") val recordViaCellularNetwork: Boolean = false,
        @SerialName("recording_quality_wifi") val recordingQualityWifi: String = SdkDefaults.RECORDING_QUALITY,
        @SerialName("recording_quality_cellular") val recordingQualityCellular: String = SdkDefaults.RECORDING_QUALITY,
        @SerialName("blocked_app_versions") val blockedAppVersions: List<String> = emptyList(),
        @SerialName("srm_enabled") val srmEnabled: Boolean = false,
        @SerialName("srm_endpoint") val srmEndpoint: String = "",
        @SerialName("user_identifier") val userIdentifier: Boolean = false,
    )

    /**
     * Every list entry needs all three keys, so one incomplete flag makes the whole parse return
     * null.
     */
    @Serializable
    data class FeatureFlag(
        @SerialName("name") val name: String,
        @SerialName("min_version") val minVersion: String,
        @SerialName("enabled") val enabled: Boolean,
    )

    /**
     * Every property has a default, so an empty object decodes to all flags false and empty lists.
     */
    @Serializable
    data class ApiErrors(
        @SerialName("collect_standard_headers") val collectStandardHeaders: Boolean = false,
        @SerialName("collect_query_params") val collectQueryParams: Boolean = false,
        @SerialName("collect_request_body") val collectRequestBody: Boolean = false,
        @SerialName("collect_response_body") val collectResponseBody: Boolean = false,
        @SerialName("valid_urls") val validUrls: List<String> = emptyList(),
        @SerialName("valid_custom_headers") val validCustomHeaders: List<String> = emptyList(),
    )
}
