/*
 * Acts as a condition function that turns the stored screen number into a propagation result.
 */
package com.solraren.android.sdk

import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.features.preferences.PreferencesStore

internal class ScreenNumberCondition(private val store: PreferencesStore) :
    () -> PropagationResult {
    override fun invoke(): PropagationResult {
        // A missing key reads as 0, so an unset screen number stops propagation, while any other
        // value, negatives included, gives EVALUATE.
        val screenNumberValue = store.getInt(PreferencesKey.SCREEN_NUMBER, 0)
        return if (screenNumberValue == 0) {
            PropagationResult.PROPAGATE_STOP
        } else {
            PropagationResult.EVALUATE
        }
    }
}
