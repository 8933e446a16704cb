/*
 * Shows a marketplace seller's page, driven by a presenter: onViewCreated asks presenter to load
 * the seller, and presenter calls back through the SellerSummary methods to show or hide loading,
 * fill the address, VAT number and marketplace sections, set the toolbar title, or show one of
 * three error pages. showSellerInfo picks one of two address layouts, and only the non-isCafr one
 * shows the complaint view. The fromLink flag, read from the arguments on first creation, makes
 * the next marketplace render scroll to the waste recovery section. presenter and mainToolbarSet
 * are lateinit and must be assigned before the view is created.
 */
package bbm.browse.product.seller.view

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import bbm.browse.R
import bbm.browse.databinding.FragmentSellerPageBinding
import app.productdetails.binding.MotionDetailBinding
import app.productdetails.binding.MotionFullDetailBinding
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarMode
import com.velnerix.bbm.app.base.StatefulFragment
import com.velnerix.bbm.app.base.viewBinding
import com.velnerix.bbm.app.domain.model.marketplace.ProducerIdentifier
import com.velnerix.bbm.app.domain.model.marketplace.SellerContactInfo
import com.velnerix.bbm.app.domain.model.marketplace.SellerInfo
import com.velnerix.bbm.app.utils.KeyboardUtils.setHtmlText
import com.velnerix.bbm.app.view.WeeeComplaintView
import com.velnerix.bbm.app.utils.urlspan.LinkTransformationMethod
import com.velnerix.bbm.app.utils.urlspan.UrlClickListener
import com.velnerix.bbm.extension.setInvisibleIf
import com.velnerix.bbm.extension.setTextOrHide
import app.locale.CountryCodes
import app.locale.SellerRepository
import app.locale.SellerSummary

class SellerPageFragment : StatefulFragment(), SellerSummary, UrlClickListener {

    /**
     * Read as nullable here, so the callbacks that touch the views skip that work when it is null.
     */
    val binding by viewBinding(FragmentSellerPageBinding::bind)

    /**
     * Must be assigned before onViewCreated, otherwise the loadSeller call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: SellerRepository

    private val toolbarType = ToolbarMode.TITLE

    lateinit var mainToolbarSet: MainToolbarSet

    /**
     * Cleared after the first scroll, so later renders in the same instance focus the description
     * section instead.
     */
    private var fromLink: Boolean = false

    companion object {
        /**
         * The "seller_id" and "from_link" keys must match the ones read by getSellerId and
         * readFromLinkArgument.
         */
        fun newInstance(sellerId: String, fromLink: Boolean) = SellerPageFragment().apply {
            arguments = Bundle().apply {
                putString("seller_id", sellerId)
                putBoolean("from_link", fromLink)
            }
        }
    }

    override val layoutResId = R.layout.fragment_seller_page

    override fun getToolbar(): MainToolbarSet = mainToolbarSet

    override fun getToolbarConfig(): ToolbarMode = toolbarType

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.loadSeller()
        // Arguments are read only on a fresh creation, so a restored view keeps the field's
        // current value instead of re-reading the link flag.
        if (savedInstanceState == null) {
            fromLink = readFromLinkArgument()
        }
    }

    override fun onDestroyView() {
        // Loading is cancelled as the view goes away, before the base class runs its own teardown.
        presenter.cancelLoading()
        super.onDestroyView()
    }

    override fun showLoadingState() {
        binding?.extrasLayout?.setInvisibleIf(true)
        containerBinding.baseLoaderView.visibility = View.VISIBLE
        showContent2()
    }

    override fun showSellerInfo(
        sellerInfo: SellerInfo,
        isCafr: Boolean,
        isMarketplaceSellerPageV2Enabled: Boolean,
    ) {
        with(binding ?: return) {
            // A null tax number skips formatVatNumber and passes null on; otherwise the text is
            // the localized label, a space, then the number.
            vatNumberView.setTextOrHide(sellerInfo.taxNumber?.formatVatNumber())

            if (isMarketplaceSellerPageV2Enabled) {
                showMarketplaceSections(sellerInfo)
            }

            // With isCafr the address puts postcode and city on one line, the seller name goes in
            // the footer and the complaint view is hidden; otherwise it uses the plain line list
            // and shows the complaint view.
            if(isCafr) {
                titleText.text = sellerInfo.formatFrenchAddressLines()
                footerText.text = sellerInfo.sellerName
                weeeComplaintView.visibility = View.GONE
            } else {
                titleText.text = sellerInfo.formatAddressLines()
                // Complaint link taps go through onWeeeComplaintClicked to presenter.openLink with
                // the clicked URL.
                weeeComplaintView.weeeComplaintCallback = object : WeeeComplaintView.WeeeComplaintCallback {
                    override fun onUrlClick(url: String) = onWeeeComplaintClicked(url)
                }
                weeeComplaintView.visibility = View.VISIBLE
                weeeComplaintView.setupView(false)
            }
        }
    }

    override fun showSellerName(sellerName: String) {
        mainToolbarSet.setTitle(sellerName)
    }

    override fun hideLoadingState() {
        binding?.extrasLayout?.setInvisibleIf(false)
        showEmpty()
        showContent2()
    }

    /**
     * The three error pages share one title and differ only in the message resource.
     */
    override fun showNetworkError() {
        showErrorPage(
            getString(R.string.seller_page_error_title),
            getString(R.string.seller_page_network_error_message)
        )
    }

    override fun showLoadError() {
        showErrorPage(
            getString(R.string.seller_page_error_title),
            getString(R.string.seller_page_load_error_message)
        )
    }

    override fun showOtherError() {
        showErrorPage(
            getString(R.string.seller_page_error_title),
            getString(R.string.seller_page_other_error_message)
        )
    }

    /**
     * Receives taps on links in the description text, through the LinkTransformationMethod built
     * with this fragment; any URL opens the account, and the URL itself is ignored.
     */
    override fun onUrlClick(url: String) {
        presenter.openAccount()
    }

    /**
     * Nulls are kept here and dropped later by filterNotNull, so a missing street2 just removes
     * that line.
     */
    private fun getContactLines(contact: SellerContactInfo): List<String?> {
        return listOf(
            contact.street1, contact.street2,
            contact.city, contact.state, contact.country, contact.postCode
        )
    }

    /**
     * The country is turned into a localized display name; an unknown code gives an empty string,
     * not null.
     */
    private fun getFrenchContactLines(contact: SellerContactInfo): List<String?> {
        return listOf(
            contact.street1,
            contact.street2,
            "${contact.postCode} ${contact.city}",
            contact.state,
            contact.country?.getCountryDisplayName()
        )
    }

    /**
     * Returns null when contactInfo is null; for example street1 "1 Main St", city "Lyon" and the
     * other fields null give "1 Main St,\nLyon".
     */
    private fun SellerInfo.formatAddressLines(): String? =
        contactInfo?.let(::getContactLines)?.filterNotNull()?.joinToString(",\n")

    private fun SellerInfo.formatFrenchAddressLines(): String? =
        contactInfo?.let(::getFrenchContactLines)?.filterNotNull()?.joinToString(",\n")

    /**
     * The code is looked up as ISO3, turned into a resource name "country_name_" plus the result,
     * and resolved as a string resource; a failed lookup or a zero identifier falls back to "".
     */
    private fun String.getCountryDisplayName(): String {
        return CountryCodes.findCountryByIso3Code(this)
            ?.let { code -> "country_name_$code" }
            ?.let { resourceName ->
                resources.getIdentifier(
                    resourceName,
                    "string",
                    context?.packageName
                )
            }
            ?.takeIf { it != 0 }
            ?.let { context?.getString(it) }
            ?: ""
    }

    private fun String.formatVatNumber(): String {
        return "${getString(R.string.seller_vat_number_label)} $this"
    }

    /**
     * The description section is always filled and shown. Each attribute section appears only when
     * its value is present, and terms appear only when the list is non-empty.
     */
    fun showMarketplaceSections(sellerInfo: SellerInfo) {
        with(binding ?: return) {
            descriptionSection.apply {
                subtitle.text = getString(R.string.seller_info_title)
                setHtmlText(
                    title,
                    LinkTransformationMethod(this@SellerPageFragment),
                    getString(R.string.seller_info_text)
                )
                root.visibility = View.VISIBLE
            }

            sellerInfo.sellerAttributes?.apply {
                returnPolicy?.let {
                    returnPolicySection.fillSection(R.string.seller_return_policy_title, it)
                }

                termsAndConditions?.takeIf { it.isNotEmpty() }?.let { tAndC ->
                    val title = tAndC.joinToString(separator = "\n\n") { it.value }
                    termsConditionsSection.fillSection(R.string.seller_terms_conditions_title, title)
                }

                recyclingPolicy?.let {
                    wasteRecoverySection.fillSection(R.string.seller_waste_recovery_title, it)
                }

                producerIdentifiers?.let {
                    ecoParticipationSection.fillProducerSection(R.string.seller_eco_participation_title, it)
                }
            }

            // Opened from a link: scroll to and focus the waste recovery section once.
            if (fromLink) {
                // Reset before scrolling, so the jump happens once per instance.
                fromLink = false
                // The section root's x and y are relative to its parent, and they are used as the
                // scroll target.
                contentScroll.scrollTo(
                    wasteRecoverySection.root.x.toInt(),
                    wasteRecoverySection.root.y.toInt()
                )
                wasteRecoverySection.root.showFocus()
            } else {
                descriptionSection.root.showFocus()
            }
        }
    }

    /**
     * Sets the subtitle from a resource and the body from plain text, then makes the section
     * visible.
     */
    private fun MotionDetailBinding.fillSection(@StringRes subTitle: Int, title: String) {
        this.subtitle.setText(subTitle)
        this.title.text = title
        root.visibility = View.VISIBLE
    }

    private fun MotionFullDetailBinding.fillProducerSection(
        @StringRes detailTitle: Int,
        producers: List<ProducerIdentifier>
    ) {
        // The !! throws if the detail layout has no view with id section_title.
        detail.root.findViewById<TextView>(R.id.section_title)!!.setText(detailTitle)
        root.visibility = View.VISIBLE

        // Each producer adds a new row to container, and the list index sets its background
        // stripe.
        producers.forEachIndexed { index, producer ->
            container.addView(
                createProducerRow(
                    category = producer.eprCategoryCode,
                    identifier = producer.producerId,
                    index = index
                )
            )
        }
    }

    /**
     * Builds a horizontal row with two equal cells: category on the left, identifier on the right.
     * Odd indices use the alternate color and even ones use white, so index 0 is white and index 1
     * is alternate.
     */
    private fun createProducerRow(category: String, identifier: String, index: Int): LinearLayout {
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            weightSum = 2f
            val padding = resources.getDimensionPixelSize(R.dimen.seller_row_padding)
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(
                if (index % 2 != 0) {
                    this.context.getColor(R.color.seller_row_alternate_background)
                } else {
                    Color.WHITE
                }
            )

            // The category code may name a string resource holding its translation.
            val categoryResId = resources.getIdentifier(category, "string", context?.packageName)
            // getIdentifier returns 0 when no string resource has that name, so an unknown code is
            // shown raw.
            val categoryTraslation = when (categoryResId) {
                0 -> category
                else -> getString(categoryResId)
            }
            addView(createTextCell(categoryTraslation, context, padding))
            addView(createTextCell(identifier, context, padding))
        }
    }

    /**
     * Width 0 with weight 1 makes the two cells split the row's weightSum of 2 evenly; the right
     * margin reuses the row padding as a gap.
     */
    private fun createTextCell(text: String, context: Context, paddingInPixels: Int): TextView {
        return TextView(context).apply {
            this.text = text
            val params = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
            )
            params.setMargins(0, 0, paddingInPixels, 0)
            layoutParams = params
            gravity = Gravity.START
        }
    }

    private fun readFromLinkArgument(): Boolean {
        // False when there are no arguments or the key is absent.
        return arguments?.getBoolean("from_link", false) ?: false
    }

    /**
     * Receives the URL clicked in the complaint view and passes it unchanged to
     * presenter.openLink.
     */
    private fun onWeeeComplaintClicked(orderNumber: String) {
        presenter.openLink(orderNumber)
    }

    /**
     * Returns "" when arguments are missing or lack "seller_id".
     */
    fun getSellerId(): String = arguments?.getString(
        "seller_id", ""
    ) ?: ""
}
