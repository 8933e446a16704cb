package com.solraren.android.sdk

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import com.solraren.android.common.features.preferences.PreferencesStore
import java.util.WeakHashMap

/**
 * Rules for masking views.
 * It contains a default list of always masked view types, that cannot be modified.
 *
 * @param preferencesStore used to read dynamic conf and perform masking based on it (default masking=true)
 */
class MaskingRules(
    val preferencesStore: PreferencesStore,
) {
    // Cache of the masking state of views
    val maskCache: WeakHashMap<View, Boolean> = WeakHashMap<View, Boolean>()

    // View types that are always masked
    val maskableTypes =
        listOf(
            MaskableViewType(EditText::class.java, true),
            MaskableViewType(WebView::class.java, true),
        )

    // A view of a listed type is masked if one of its matching types always masks;
    // any other view follows defaultRendererMasking
    fun isMaskedView(
        view: View,
        defaultRendererMasking: Boolean,
    ): Boolean {
        // isInstance also matches subclasses, so any EditText or WebView descendant counts as a
        // listed type.
        val filteredViews = maskableTypes.filter { it.viewClass.isInstance(view) }
        return if (filteredViews.isNotEmpty()) {
            // Both listed types have alwaysMask set, so such views are masked even when
            // defaultRendererMasking is false.
            filteredViews.any { it.alwaysMask }
        } else {
            defaultRendererMasking
        }
    }

    /**
     * Equality and hashCode use viewClass only, so two entries for one class with different
     * alwaysMask compare equal.
     */
    class MaskableViewType(val viewClass: Class<*>, val alwaysMask: Boolean) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as MaskableViewType

            if (viewClass != other.viewClass) return false

            return true
        }

        override fun hashCode(): Int {
            return viewClass.hashCode()
        }
    }
}
