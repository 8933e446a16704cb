/*
 * Holds view ids as static fields of one Kotlin object so that Java bindings read ViewIds.name
 * directly. Values are taken from R when the object loads, and each field name matches its XML id
 * exactly, which is why camelCase and snake_case names sit side by side.
 */
package res

import com.velnerix.bbm.R

/**
 * View ids the hand-written bindings (app.view.binding5 and others) look their children up by.
 */
object ViewIds {
    /**
     * actionButton, primaryButton, secondaryButton and valueText repeat fields of Ids with the
     * same values, so changing one XML id changes all of them.
     */
    @JvmField val actionButton = com.velnerix.bbm.R.id.actionButton
    @JvmField val barcodeView = com.velnerix.bbm.R.id.barcodeView
    @JvmField val barrier = com.velnerix.bbm.R.id.barrier
    @JvmField val cardTitleText = com.velnerix.bbm.R.id.cardTitleText
    @JvmField val divider_bottom = com.velnerix.bbm.R.id.divider_bottom
    @JvmField val divider_top = com.velnerix.bbm.R.id.divider_top
    @JvmField val emptyText = com.velnerix.bbm.R.id.emptyText
    @JvmField val icon_primary = com.velnerix.bbm.R.id.icon_primary
    @JvmField val icon_secondary = com.velnerix.bbm.R.id.icon_secondary
    @JvmField val icon_view = com.velnerix.bbm.R.id.icon_view
    /**
     * The labels are listed alphabetically, not by number; label_one through label_five are five
     * separate ids.
     */
    @JvmField val label_five = com.velnerix.bbm.R.id.label_five
    @JvmField val label_four = com.velnerix.bbm.R.id.label_four
    @JvmField val label_one = com.velnerix.bbm.R.id.label_one
    @JvmField val label_three = com.velnerix.bbm.R.id.label_three
    @JvmField val label_two = com.velnerix.bbm.R.id.label_two
    @JvmField val loadingContainer = com.velnerix.bbm.R.id.loadingContainer
    @JvmField val noResultsContainer = com.velnerix.bbm.R.id.noResultsContainer
    @JvmField val primaryButton = com.velnerix.bbm.R.id.primaryButton
    @JvmField val resultsContainer = com.velnerix.bbm.R.id.resultsContainer
    @JvmField val retryButton = com.velnerix.bbm.R.id.retryButton
    @JvmField val secondaryButton = com.velnerix.bbm.R.id.secondaryButton
    @JvmField val subTitleText = com.velnerix.bbm.R.id.subTitleText
    @JvmField val valueText = com.velnerix.bbm.R.id.valueText
    @JvmField val viewFlipper = com.velnerix.bbm.R.id.viewFlipper

    // TextInputBinding (typing a club card number)
    @JvmField val submitButton = R.id.submitButton
    /**
     * inputField and the submitButton above equal Ids.inputField and Ids.submitButton.
     */
    @JvmField val inputField = R.id.inputField
    @JvmField val inputLayout = R.id.inputLayout
    @JvmField val errorBanner = R.id.errorBanner
    @JvmField val loaderView = R.id.loaderView
    @JvmField val connectionErrorContainer = R.id.connectionErrorContainer
    /**
     * From here on the fields use the fully qualified R again, the same class as the import.
     */
    @JvmField val container = com.velnerix.bbm.R.id.container
    @JvmField val content_frame = com.velnerix.bbm.R.id.content_frame
    @JvmField val divider = com.velnerix.bbm.R.id.divider
    @JvmField val fab = com.velnerix.bbm.R.id.fab
    @JvmField val loader_img = com.velnerix.bbm.R.id.loader_img
    @JvmField val recycler_view = com.velnerix.bbm.R.id.recycler_view
    @JvmField val search_bar = com.velnerix.bbm.R.id.search_bar
    @JvmField val search_frame = com.velnerix.bbm.R.id.search_frame
    /**
     * titleText is the same id as Ids.titleText, IdRes.titleId and
     * resources.ResourceIds.titleText.
     */
    @JvmField val titleText = com.velnerix.bbm.R.id.titleText
}
