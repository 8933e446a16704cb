/*
 * Pairs a preferences store with a configuration.
 */
package com.solraren.android.sdk

import com.solraren.android.common.features.preferences.PreferencesStore

internal class PreferencesConfig(
    val preferencesStore: PreferencesStore,
    val configuration: CsConfiguration
) {
  /**
   * Created at construction around the same store passed in.
   */
  val preferencesWrapper = UserIdProvider(preferencesStore)
}
