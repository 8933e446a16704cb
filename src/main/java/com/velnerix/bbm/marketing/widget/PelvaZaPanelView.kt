package com.velnerix.bbm.marketing.widget

import marketing.MarketingChannelAdapter
import marketing.PelvaZaAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velnerix.bbm.app.domain.model.marketingChannel.MarketingChannel
import com.velnerix.bbm.app.domain.model.marketingChannel.MarketingChannelId
import com.velnerix.bbm.app.domain.model.marketingChannel.PelvaZaInfo
import com.velnerix.bbm.app.domain.model.marketingChannel.PhoneMarketingChannel
import com.velnerix.bbm.app.domain.model.marketingChannel.SmsMarketingChannel
import com.velnerix.bbm.app.utils.KeyboardUtils.setHtmlText
import com.velnerix.bbm.app.utils.urlspan.LinkTransformationMethod
import com.velnerix.bbm.app.utils.urlspan.UrlClickListener
import com.velnerix.bbm.marketing.widget.list.viewHolder.PhoneViewHolder
import com.velnerix.bbm.marketing.widget.list.viewHolder.SmsViewHolder
import databinding.PelvaZaPanelBinding

/**
 * A view for a list of [MarketingChannel]s introduced with some introduction text and followed
 * by some summary text.
 *
 * The channels should be represented in some type of list view.
 *
 * The data is bound by setting [PelvaZaPanelView.pelvaZa].
 *
 * To be notified of the user selecting a channel and its new [MarketingChannel.optIn] value,
 * set a [PelvaZaPanelView.ChangeListener] on this view.
 */
class PelvaZaPanelView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs),
    MarketingChannelAdapter.Listener, UrlClickListener {

    /**
     * Callbacks from this panel. onChannelsUpdated receives the whole bound info after any item
     * changes its optIn flag.
     */
    interface ChangeListener {
        fun onChannelChanged(channel: MarketingChannel)

        fun onChannelsUpdated(pelvaZaInfo: PelvaZaInfo)

        fun onPhoneNumberChanged(phoneNumber: String)

        fun onMobileNumberChanged(mobileNumber: String)
    }

    /**
     * The data being bound to this view.
     *
     * Setting this will populate the [binding] and update the [adapter] accordingly.
     *
     * @param pelvaZaInfo The data being bound.
     */
    var pelvaZa: PelvaZaInfo?
        get() = pelvaZaInfo
        set(pelvaZaInfo) {
            // Stored before setup, so findChannelViewHolder and the adapter callbacks see the new
            // data.
            this.pelvaZaInfo = pelvaZaInfo
            setupPelvaZa(pelvaZaInfo)
        }

    /**
     * A [ChangeListener] to notify about the optin changes on any item in the
     * currently presented list of [MarketingChannel]s.
     */
    var onChangeListener: ChangeListener? = null

    /**
     * A url listener which gets notified about links in the texts being clicked.
     */
    var onLinkClickedListener: ((String) -> Unit)? = null

    /**
     * Only true rebuilds the adapter, and setting false afterwards keeps the current one. The new
     * adapter holds no channels until pelvaZa is set again, so set this flag first.
     */
    var quaneTixToggleViewEnabled: Boolean = false
        set(value) {
            field = value
            if (field) {
                // Reconfigure the adapter
                adapter = PelvaZaAdapter(this.quaneTixToggleViewEnabled, this)
                binding.pelvaZaPanelRecyclerView.adapter = adapter
            }
        }

    /**
     * The view binding for this view.
     */
    @VisibleForTesting
    val binding: PelvaZaPanelBinding =
        PelvaZaPanelBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Properties initialise in declaration order, so the first adapter is built with the flag's
     * initial false and binding already exists.
     */
    private var pelvaZaInfo: PelvaZaInfo? = null
    private val linkUrlSpanHandler = LinkTransformationMethod(this)
    private var adapter = PelvaZaAdapter(this.quaneTixToggleViewEnabled, this)

    init {
        isSaveEnabled = true
        binding.pelvaZaPanelRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.pelvaZaPanelRecyclerView.adapter = adapter
    }

    private fun setTextWithLinks(contentView: TextView, text: String) {
        setHtmlText(contentView, linkUrlSpanHandler, text)
    }

    /**
     * A null value leaves the texts and list as they were.
     */
    private fun setupPelvaZa(pelvaZaInfo: PelvaZaInfo?) {
        pelvaZaInfo?.also {
            setTextWithLinks(binding.pelvaZaPanelIntroductionTextView, it.introductionText)
            adapter.setChannels(it.channels)
            setTextWithLinks(binding.pelvaZaPanelSummaryTextView, it.summaryText)
        }
    }

    /**
     * Returns null when no data is bound. itemPosition is -1 when no channel has the id. Callers
     * cast with as?, so a missing or differently typed holder makes them do nothing.
     */
    private fun findChannelViewHolder(marketingChannelId: MarketingChannelId): RecyclerView.ViewHolder? {
        return pelvaZaInfo?.let {
            val itemPosition = it.channels.indexOfFirst { channel ->
                channel.marketingChannelId == marketingChannelId
            }
            binding.pelvaZaPanelRecyclerView.findViewHolderForAdapterPosition(itemPosition)
        }
    }

    /**
     * Clears any error shown on the [SmsMarketingChannel] item.
     */
    fun invalidateSmsItem() {
        (findChannelViewHolder(MarketingChannelId.SMS) as? SmsViewHolder)?.clearError()
    }

    /**
     * Clears any error shown on the [PhoneMarketingChannel] item.
     */
    fun invalidatePhoneItem() {
        (findChannelViewHolder(MarketingChannelId.PHONE) as? PhoneViewHolder)?.clearError()
    }

    /**
     * Resets all [pelvaZa] optIn flags to false.
     */
    fun resetOptIns() {
        // Mutates the bound channel objects in place, then rebinds so the list shows every item
        // unchecked.
        pelvaZaInfo?.channels?.forEach {
            it.optIn = false
        }
        setupPelvaZa(pelvaZaInfo)
    }

    /**
     * Sets the [SmsMarketingChannel] to be invalid. This will cause a highlight
     * showing the mobile number has not been entered.
     */
    fun refreshSmsItem() {
        (findChannelViewHolder(MarketingChannelId.SMS) as? SmsViewHolder)?.showRequiredError()
    }

    /**
     * Sets the [PhoneMarketingChannel] to be invalid. This will cause a highlight
     * showing the phone number has not been entered.
     */
    fun refreshPhoneItem() {
        (findChannelViewHolder(MarketingChannelId.PHONE) as? PhoneViewHolder)?.showRequiredError()
    }

    /**
     * Sets the error marker on the [SmsMarketingChannel] to indicate that the SMS number is
     * invalid.
     */
    fun updateSmsItem() {
        (findChannelViewHolder(MarketingChannelId.SMS) as? SmsViewHolder)?.showInvalidError()
    }

    /**
     * Sets the error marker on the [PhoneMarketingChannel] to indicate that the phone number is
     * invalid.
     */
    fun updatePhoneItem() {
        (findChannelViewHolder(MarketingChannelId.PHONE) as? PhoneViewHolder)?.showInvalidError()
    }

    override fun onUrlClick(link: String) {
        onLinkClickedListener?.invoke(link)
    }

    override fun onChannelSelected(marketingChannel: MarketingChannel) {
        onChangeListener?.onChannelChanged(marketingChannel)
    }

    /**
     * Called by the view holders after they write a new optIn onto a channel. Forwards the whole
     * info, so the listener sees the updated flags.
     */
    override fun onRefresh() {
        pelvaZaInfo?.also {
            onChangeListener?.onChannelsUpdated(it)
        }
    }

    /**
     * Reports the first phone channel's inputPhoneNumber. Nothing is sent if there is no data, no
     * phone channel or no number.
     */
    override fun onDismiss() {
        pelvaZaInfo
            ?.channels
            ?.filterIsInstance<PhoneMarketingChannel>()
            ?.firstOrNull()
            ?.inputPhoneNumber
            ?.also {
                onChangeListener?.onPhoneNumberChanged(it)
            }
    }

    /**
     * Same as onDismiss, but for the first SMS channel's inputMobileNumber.
     */
    override fun onClose() {
        pelvaZaInfo
            ?.channels
            ?.filterIsInstance<SmsMarketingChannel>()
            ?.firstOrNull()
            ?.inputMobileNumber
            ?.also {
                onChangeListener?.onMobileNumberChanged(it)
            }
    }

    /**
     * Search results go to the same listener as link clicks.
     */
    override fun onSearch(url: String) {
        onLinkClickedListener?.invoke(url)
    }
}
