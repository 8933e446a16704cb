/*
 * Exposes view and navigation ids as static fields of one Kotlin object, so Java reads
 * Ids.actionButton directly and Kotlin uses the same name. Each value is copied from the app's R
 * class when the object is first loaded. Renaming or removing an id in XML without changing the
 * matching line here fails to compile.
 */
package res

import com.velnerix.bbm.R

/**
 * View and navigation ids, as fields for Java and Kotlin callers alike.
 */
object Ids {
    /**
     * The fully qualified R here is the same class the import names, so these fields and the later
     * ones differ only in spelling. Several of these ids also appear in ViewIds and the
     * ResourceIds classes, all holding the same value.
     */
    @JvmField val actionButton = com.velnerix.bbm.R.id.actionButton
    @JvmField val bottomBar = com.velnerix.bbm.R.id.bottomBar
    @JvmField val cancelButton = com.velnerix.bbm.R.id.cancelButton
    @JvmField val captionText = com.velnerix.bbm.R.id.captionText
    @JvmField val confirmButton = com.velnerix.bbm.R.id.confirmButton
    @JvmField val contentFlipper = com.velnerix.bbm.R.id.contentFlipper
    @JvmField val contentFrame = com.velnerix.bbm.R.id.contentFrame
    @JvmField val contentLayout = com.velnerix.bbm.R.id.contentLayout
    @JvmField val detailText = com.velnerix.bbm.R.id.detailText
    @JvmField val fabButton = com.velnerix.bbm.R.id.fabButton
    @JvmField val fabLabel = com.velnerix.bbm.R.id.fabLabel
    @JvmField val footerSection = com.velnerix.bbm.R.id.footerSection
    @JvmField val footerText = com.velnerix.bbm.R.id.footerText
    @JvmField val formFlipper = com.velnerix.bbm.R.id.formFlipper
    @JvmField val formIcon = com.velnerix.bbm.R.id.formIcon
    @JvmField val formLabel = com.velnerix.bbm.R.id.formLabel
    @JvmField val formValue = com.velnerix.bbm.R.id.formValue
    @JvmField val headerSection = com.velnerix.bbm.R.id.headerSection
    @JvmField val hintText = com.velnerix.bbm.R.id.hintText
    @JvmField val image = com.velnerix.bbm.R.id.image
    @JvmField val imageFooter = com.velnerix.bbm.R.id.imageFooter
    @JvmField val imageIcon = com.velnerix.bbm.R.id.imageIcon
    @JvmField val imageTitle = com.velnerix.bbm.R.id.imageTitle
    @JvmField val inputField = com.velnerix.bbm.R.id.inputField
    @JvmField val labelIcon = com.velnerix.bbm.R.id.labelIcon
    @JvmField val listSecondaryButton = com.velnerix.bbm.R.id.listSecondaryButton
    @JvmField val listView = com.velnerix.bbm.R.id.listView
    @JvmField val nextButton = com.velnerix.bbm.R.id.nextButton
    @JvmField val pageIndicator = com.velnerix.bbm.R.id.pageIndicator
    @JvmField val primaryButton = com.velnerix.bbm.R.id.primaryButton
    @JvmField val secondaryButton = com.velnerix.bbm.R.id.secondaryButton
    @JvmField val submitButton = com.velnerix.bbm.R.id.submitButton
    @JvmField val subtitleText = com.velnerix.bbm.R.id.subtitleText
    @JvmField val titleText = com.velnerix.bbm.R.id.titleText
    @JvmField val valueText = com.velnerix.bbm.R.id.valueText
    @JvmField val viewPager = com.velnerix.bbm.R.id.viewPager

    /**
     * Unlike the fields above, popUpTarget is named for its use, not its id, so tracing it through
     * XML means searching for shareAnalyticsFragment.
     */
    @JvmField val notificationsAction = R.id.notificationsAction
    /** The step the notification permission step returns to when it is skipped (the consent step). */
    @JvmField val popUpTarget = R.id.shareAnalyticsFragment
    /**
     * toGreeting is its own id, separate from NavigationIds.toGreetingFragment, so the two cannot
     * stand in for each other.
     */
    @JvmField val toGreeting = R.id.toGreeting
    // The barcode scanner screen (app.binding4.BarcodeScanBinding).
    @JvmField val barcodeTitle = R.id.barcodeTitle
    /**
     * These ids belong to the barcode scanner layout. scanCancelButton is a different id from
     * cancelButton above, so a lookup with the wrong one finds a different view or nothing.
     */
    @JvmField val headerContainer = R.id.headerContainer
    @JvmField val overlayTop = R.id.overlayTop
    @JvmField val overlayBottom = R.id.overlayBottom
    @JvmField val overlaySide = R.id.overlaySide
    @JvmField val scanFlipper = R.id.scanFlipper
    @JvmField val scannerView = R.id.scannerView
    @JvmField val controlsSection = R.id.controlsSection
    @JvmField val torchButton = R.id.torchButton
    @JvmField val fabSection = R.id.fabSection
    @JvmField val scanStatus = R.id.scanStatus
    @JvmField val scanCancelButton = R.id.scanCancelButton
    @JvmField val scanHint = R.id.scanHint
}
