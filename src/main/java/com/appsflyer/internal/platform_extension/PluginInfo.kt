package com.appsflyer.internal.platform_extension

/**
 * Models additional information about the embedding SDK (plugin)
 */
data class PluginInfo(
    val plugin: Plugin,
    val version: String,
    val additionalParams: Map<String, String> = mapOf()
)
