package com.solraren.android.sdk

/**
 * The settings' name for the chooser of the project configuration in force (god mode or regular):
 * the same job as [ConfigurationChooser], which the blocked-app rule takes.
 */
internal typealias SessionStats = ConfigurationChooser
