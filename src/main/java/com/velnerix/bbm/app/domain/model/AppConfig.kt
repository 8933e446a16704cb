/*
 * Describes the remote app configuration as Gson decodes it: each @SerializedName ties a property
 * to its JSON key, including hyphenated keys such as min-version that are not valid Kotlin names.
 * Every top-level section is nullable, so a section missing from the JSON is left null.
 */
package com.velnerix.bbm.app.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Data class mapping the app config JSON via Gson.
 */
data class AppConfig(
    @SerializedName("app-version")
    val appVersion: AppVersion?,
    @SerializedName("maintenance")
    val maintenanceMode: MaintenanceMode?,
    @SerializedName("rooted")
    val rooted: RootedDevice?,
    @SerializedName("cms")
    val externalUrls: ExternalUrls?,
    @SerializedName("globalCIAM")
    val globalCIAM: GlobalCIAM?
) {
    data class AppVersion(
        @SerializedName("min-version")
        val minVersion: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("message")
        val message: String?,
        @SerializedName("cta")
        val callToAction: CallToAction?
    )

    /**
     * If the JSON has no enabled key, isEnabled stays false, because Gson leaves absent fields at
     * their default.
     */
    data class MaintenanceMode(
        @SerializedName("enabled")
        val isEnabled: Boolean,
        @SerializedName("title")
        val title: String?,
        @SerializedName("message")
        val message: String?,
        @SerializedName("cta")
        val callToAction: CallToAction?
    )

    data class RootedDevice(
        @SerializedName("title")
        val title: String,
        @SerializedName("message")
        val message: String
    )

    data class CallToAction(
        @SerializedName("hidden")
        val isHidden: Boolean,
        @SerializedName("title")
        val title: String?,
        @SerializedName("url")
        val url: String?
    )

    /**
     * The URLs come from the external-urls list nested inside the cms object, one level below the
     * top-level key.
     */
    data class ExternalUrls(
        @SerializedName("external-urls")
        val urls: List<String>?
    )

    data class GlobalCIAM(
        @SerializedName("enabled")
        val enabled: Boolean?,
        @SerializedName("description")
        val description: String?
    )
}
