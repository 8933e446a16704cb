/*
 * Bottom sheet where the user types an item code, has the host look it up, and then adds the item
 * to the basket or closes the sheet. The host registers a Callback with setCallback before the
 * dialog is created. Pressing Done sends the input text to onSearchEan, and the buttons send it to
 * onSearchItem or onAddToBasket. The host then updates the sheet through the public show methods.
 * These switch two ViewFlippers, one for the content area and one for the buttons, selecting each
 * child by enum ordinal. Every view access goes through the nullable binding, so calls made while
 * no view is bound do nothing.
 */
package bbm.scanandgo.barcodescanner.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.ViewFlipper
import bbm.scanandgo.R
import app.binding4.ScrollFormBinding as AddItemManuallyBottomSheetDialogBinding
import app.binding4.LabelValueBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velnerix.bbm.app.base.dialogViewBinding
import com.velnerix.bbm.app.base.setImageRes
import com.velnerix.bbm.app.domain.model.fendemex.ItemLookup
import com.velnerix.bbm.app.domain.model.fendemex.ProductRestriction
import com.velnerix.bbm.app.utils.KeyboardUtils
import com.velnerix.bbm.app.utils.StringFormatter
import com.velnerix.bbm.extension.addOnTextChangedListener
import connection.ClickTracer
import app.res.ids2.DrawableRes
import app.res.ids2.LayoutIds
import app.res.ids2.StringIds

internal class AddItemManuallyDialog : BottomSheetDialogFragment() {

  companion object {
    val className: String = AddItemManuallyDialog::class.java.name

    fun newInstance(): AddItemManuallyDialog = AddItemManuallyDialog()

    /**
     * Sends the current input text to onSearchItem. It is reached from the cancelButton click.
     */
    private fun submitEanFromInput(
      fragment: AddItemManuallyDialog,
      binding: AddItemManuallyBottomSheetDialogBinding,
      @Suppress("UNUSED_PARAMETER") view: View?
    ) {
      fragment.callback.onSearchItem(binding.inputField.text.toString())
    }

    private fun dismissDialog(
      fragment: AddItemManuallyDialog,
      @Suppress("UNUSED_PARAMETER") view: View?
    ) {
      fragment.dialog?.dismiss()
    }

    /**
     * Sends the current input text to onAddToBasket. It is reached from the submitButton click.
     */
    private fun submitAddToBasket(
      fragment: AddItemManuallyDialog,
      binding: AddItemManuallyBottomSheetDialogBinding,
      @Suppress("UNUSED_PARAMETER") view: View?
    ) {
      fragment.callback.onAddToBasket(binding.inputField.text.toString())
    }

    /**
     * Only IME_ACTION_DONE starts a search and returns true, which marks the action as consumed.
     * Any other action returns false, so the keyboard's default handling still runs.
     */
    private fun onEditorAction(
      fragment: AddItemManuallyDialog,
      binding: AddItemManuallyBottomSheetDialogBinding,
      @Suppress("UNUSED_PARAMETER") view: TextView,
      actionId: Int,
      @Suppress("UNUSED_PARAMETER") event: KeyEvent?
    ): Boolean {
      val handled: Boolean = if (actionId == EditorInfo.IME_ACTION_DONE) {
        fragment.onEditorSubmit(binding)
        true
      } else {
        false
      }
      return handled
    }

    /**
     * Used by the header icon. Unlike dismissDialog, it also calls configureSoftInput with the
     * host activity after dismissing.
     */
    private fun onDismissAndHideKeyboard(
      fragment: AddItemManuallyDialog,
      @Suppress("UNUSED_PARAMETER") view: View?
    ) {
      fragment.dialog?.dismiss()
      KeyboardUtils.configureSoftInput(fragment.activity)
    }

    // Click handlers below are wrapped so the tracer sees the start and end of each click.
    private fun handleCloseClick(
      fragment: AddItemManuallyDialog,
      view: View
    ) {
      ClickTracer.onClickEnter(view)
      try {
        onDismissAndHideKeyboard(
          fragment = fragment,
          view = view
        )
      } finally {
        ClickTracer.onClickExit()
      }
    }

    private fun handleSubmitClick(
      fragment: AddItemManuallyDialog,
      binding: AddItemManuallyBottomSheetDialogBinding,
      view: View
    ) {
      ClickTracer.onClickEnter(view)
      try {
        submitEanFromInput(
          fragment = fragment,
          binding = binding,
          view = view
        )
      } finally {
        ClickTracer.onClickExit()
      }
    }

    private fun handleDismissClick(
      fragment: AddItemManuallyDialog,
      view: View
    ) {
      ClickTracer.onClickEnter(view)
      try {
        dismissDialog(
          fragment = fragment,
          view = view
        )
      } finally {
        ClickTracer.onClickExit()
      }
    }

    private fun handleAddToBasketClick(
      fragment: AddItemManuallyDialog,
      binding: AddItemManuallyBottomSheetDialogBinding,
      view: View
    ) {
      ClickTracer.onClickEnter(view)
      try {
        submitAddToBasket(
          fragment = fragment,
          binding = binding,
          view = view
        )
      } finally {
        ClickTracer.onClickExit()
      }
    }
  }

  /**
   * Implemented by the host. Lifecycle notices come from onCreateDialog, onDismiss and onStop. The
   * input text arrives via Done (onSearchEan), cancelButton (onSearchItem) and submitButton
   * (onAddToBasket).
   */
  interface Callback {
    fun onDialogCreating()
    fun onDialogDismissed()
    fun onDialogStopped()
    fun onSearchEan(ean: String)
    fun onSearchItem(ean: String)
    fun onAddToBasket(ean: String)
  }

  /**
   * Null whenever no dialog view is bound, which is why every helper below uses a null-safe
   * access.
   */
  val binding: AddItemManuallyBottomSheetDialogBinding? by dialogViewBinding(
    viewBindingFactory = AddItemManuallyBottomSheetDialogBinding::bind
  )

  /**
   * Must be set through setCallback before the dialog is created. onCreateDialog reads it first,
   * and an unset lateinit throws there.
   */
  private lateinit var callback: Callback

  fun setCallback(callback: Callback) {
    this.callback = callback
  }

  /**
   * Disables cancelButton. Only showItemDetails enables it again. The label is rebuilt from the
   * input text.
   */
  fun showItemNotFound() {
    showContentChild(ContentChild.CHILD_ITEM_NOT_FOUND)
    showChild(ButtonChild.CHILD_ADD_TO_BASKET_BUTTON)
    setSubmitEnabled(false)
    setInputEnabled(true)
    updateEanLabel()
  }

  /**
   * setRequestInProgress(false) always switches the content to CHILD_ITEM_DETAILS. The host should
   * therefore end loading before calling a result method such as showItemNotFound, or that result
   * would be replaced.
   */
  fun showLoading(isSearching: Boolean) {
    setRequestInProgress(isSearching)
    setOverlayVisibility(if (isSearching) View.VISIBLE else View.GONE)
  }

  fun showGenericError() {
    showContentChild(ContentChild.CHILD_GENERIC_ERROR)
    showChild(ButtonChild.CHILD_TRY_AGAIN_BUTTON)
    setInputEnabled(true)
    updateEanLabel()
  }

  /**
   * Behaves the same as showLoading: it toggles the input, the content child, the button flipper
   * and the footerView overlay together.
   */
  fun showAddingToBasket(isAddingToBasket: Boolean) {
    setRequestInProgress(isAddingToBasket)
    setOverlayVisibility(if (isAddingToBasket) View.VISIBLE else View.GONE)
  }

  /**
   * The add-to-basket button is chosen before bindItemLookup runs, so a restriction that needs the
   * back-to-scan button can still override it.
   */
  fun showItemDetails(itemLookup: ItemLookup) {
    showContentChild(ContentChild.CHILD_ITEM_DETAILS)
    showChild(ButtonChild.CHILD_ADD_TO_BASKET_BUTTON)
    setSubmitEnabled(true)
    bindItemLookup(itemLookup)
    setInputEnabled(true)
  }

  /**
   * Same as showGenericError, except labelView is left unchanged.
   */
  fun showErrorState() {
    showContentChild(ContentChild.CHILD_GENERIC_ERROR)
    showChild(ButtonChild.CHILD_TRY_AGAIN_BUTTON)
    setInputEnabled(true)
  }

  /**
   * onDialogCreating fires before the dialog exists. ThemedBottomSheetDialog lets the back key
   * dismiss the sheet even though setupBottomSheet marks it not cancelable.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    callback.onDialogCreating()
    return ThemedBottomSheetDialog(requireContext(), theme)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = inflater.inflate(
    LayoutIds.addItemManuallyBottomSheet,
    container,
    false
  )

  override fun onDismiss(dialog: DialogInterface) {
    // The host is notified before the framework finishes the dismissal.
    callback.onDialogDismissed()
    super.onDismiss(dialog)
  }

  override fun onResume() {
    super.onResume()
    // Focuses the input, then toggles the keyboard so typing can start right away.
    binding?.let { binding: AddItemManuallyBottomSheetDialogBinding ->
      binding.inputField.requestFocus()
    }
    com.velnerix.bbm.app.utils.KeyboardUtils.toggleKeyboard(requireContext())
  }

  override fun onStop() {
    super.onStop()
    // The host is told after the framework stop, and configureSoftInput then runs against the
    // activity.
    callback.onDialogStopped()
    KeyboardUtils.configureSoftInput(activity)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The dialog already exists here, so setupBottomSheet can reach its behavior. resetView runs
    // last so both flippers start hidden.
    setupBottomSheet()
    bindListeners()
    resetView()
  }

  override fun getTheme(): Int = StringIds.titleResId

  private fun onEditorSubmit(binding: AddItemManuallyBottomSheetDialogBinding) {
    // Shows the searching child while the button flipper is hidden. Keyboard handling follows the
    // search request.
    showContentChild(ContentChild.CHILD_LOOKING_FOR_ITEM)
    setContentVisibility(View.GONE)
    callback.onSearchEan(binding.inputField.text.toString())
    KeyboardUtils.configureSoftInput(activity)
  }

  private fun setupBottomSheet() {
    // Outside touches and the default back handling no longer cancel the sheet. Closing happens
    // through the icon, confirmButton or the dialog's own back override.
    isCancelable = false
    binding?.let { binding: AddItemManuallyBottomSheetDialogBinding ->
      binding.icon?.setOnClickListener { view: View ->
        handleCloseClick(
          fragment = this,
          view = view
        )
      }
    }
    val dialog = dialog
    if (dialog is BottomSheetDialog) {
      val bottomSheetBehavior = dialog.behavior
      // Starts fully expanded. The listener snaps it back to expanded whenever a drag begins, so
      // the sheet cannot be pulled down.
      bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
      bottomSheetBehavior.addBottomSheetCallback(BottomSheetStateListener(bottomSheetBehavior))
    }
  }

  private fun updateEanLabel() {
    // Uses the text currently in the input, not a stored copy of the searched code.
    binding?.let { binding: AddItemManuallyBottomSheetDialogBinding ->
      binding.labelView.text = KeyboardUtils.formatBoldHtml(
        requireContext(),
        R.string.w,
        binding.inputField.text.toString()
      )
    }
  }

  private fun showRestriction(restriction: ProductRestriction) {
    binding?.let { binding: AddItemManuallyBottomSheetDialogBinding ->
      when (restriction) {
        ProductRestriction.AGE_RESTRICTION -> {
          showAgeRestriction(binding.headerSection)
        }
        ProductRestriction.PRICE_PROMPT -> {
          showPricePromptRestriction(binding.headerSection)
        }
        ProductRestriction.WITHDRAWN_FROM_SALE -> {
          showWithdrawnRestriction(binding.headerSection)
          showChild(ButtonChild.CHILD_BACK_TO_SCAN_AN_ITEM_BUTTON)
        }
        ProductRestriction.AGE_RESTRICTION_AND_PRICE_PROMPT -> {
          // The combined case fills both sections: age goes in the header and price prompt in the
          // footer.
          binding.footerSection.root.visibility = View.VISIBLE
          showAgeRestriction(binding.headerSection)
          showPricePromptRestriction(binding.footerSection)
        }
        ProductRestriction.CUT_TO_SIZE -> {
          showCutToSizeRestriction(binding.headerSection)
          showChild(ButtonChild.CHILD_BACK_TO_SCAN_AN_ITEM_BUTTON)
        }
        ProductRestriction.QUANTITY_PROMPT -> {
          showQuantityPromptRestriction(binding.headerSection)
          showChild(ButtonChild.CHILD_BACK_TO_SCAN_AN_ITEM_BUTTON)
        }
        else -> {
        }
      }
    }
  }

  private fun showChild(child: ButtonChild) {
    binding?.flipper?.let { flipper: ViewFlipper ->
      flipper.visibility = View.VISIBLE
      // The ordinal is the child index. For example, CHILD_TRY_AGAIN_BUTTON (ordinal 2) shows the
      // third child of the button flipper.
      flipper.displayedChild = child.ordinal
    }
  }

  private fun showContentChild(child: ContentChild) {
    binding?.contentFlipper?.let { contentFlipper: ViewFlipper ->
      contentFlipper.visibility = View.VISIBLE
      contentFlipper.displayedChild = child.ordinal
    }
  }

  /**
   * This affects the button flipper, not contentFlipper.
   */
  private fun setContentVisibility(visibility: Int) {
    binding?.flipper?.visibility = visibility
  }

  private fun setSubmitEnabled(enabled: Boolean) {
    // Toggles cancelButton, whose click sends the input to onSearchItem.
    binding?.cancelButton?.isEnabled = enabled
  }

  private fun setInputEnabled(isInputEnabled: Boolean) {
    binding?.let { binding: AddItemManuallyBottomSheetDialogBinding ->
      val input: View = binding.inputField
      input.isEnabled = isInputEnabled
      if (isInputEnabled) {
        input.requestFocus()
      }
    }
  }

  private fun setOverlayVisibility(visibility: Int) {
    binding?.footerView?.visibility = visibility
  }

  /**
   * Example: true disables the input, shows CHILD_LOOKING_FOR_ITEM and hides the buttons. False
   * re-enables and focuses the input, shows CHILD_ITEM_DETAILS and shows the buttons.
   */
  private fun setRequestInProgress(requestInProgress: Boolean) {
    setInputEnabled(!requestInProgress)
    showContentChild(
      if (requestInProgress) ContentChild.CHILD_LOOKING_FOR_ITEM else ContentChild.CHILD_ITEM_DETAILS
    )
    setContentVisibility(if (requestInProgress) View.GONE else View.VISIBLE)
  }

  private fun resetView() {
    // Hides both flippers, leaving only the input visible.
    hideChildFlipper()
    setContentVisibility(View.GONE)
  }

  private fun hideChildFlipper() {
    binding?.contentFlipper?.visibility = View.GONE
  }

  private fun bindListeners() {
    binding?.let { binding: AddItemManuallyBottomSheetDialogBinding ->
      binding.inputField.setOnEditorActionListener { view: TextView, actionId: Int, event: KeyEvent? ->
        onEditorAction(
          fragment = this,
          binding = binding,
          view = view,
          actionId = actionId,
          event = event
        )
      }
      // Any edit clears the previous result and its buttons, so they never describe text that has
      // since changed.
      binding.inputField.addOnTextChangedListener {
        resetView()
      }
      // cancelButton searches, confirmButton dismisses and submitButton adds to the basket, all
      // with the current input text where needed.
      binding.cancelButton.setOnClickListener { view: View ->
        handleSubmitClick(
          fragment = this,
          binding = binding,
          view = view
        )
      }
      binding.confirmButton.setOnClickListener { view: View ->
        handleDismissClick(
          fragment = this,
          view = view
        )
      }
      binding.submitButton.setOnClickListener { view: View ->
        handleAddToBasketClick(
          fragment = this,
          binding = binding,
          view = view
        )
      }
    }
  }

  private fun bindItemLookup(itemLookup: ItemLookup) {
    binding?.let { binding: AddItemManuallyBottomSheetDialogBinding ->
      binding.valueView.text = StringFormatter.toTitleCase(itemLookup.productLongDescription)
      binding.hintView.text = itemLookup.sellingPriceValueWithCurrency
      // Both restriction sections are hidden first, so a restriction from an earlier lookup does
      // not linger. A null restriction leaves them hidden.
      binding.headerSection.root.visibility = View.GONE
      binding.footerSection.root.visibility = View.GONE
    }
    itemLookup.restriction?.let { restriction: ProductRestriction ->
      showRestriction(restriction)
    }
  }

  private fun bindRestrictionInfo(
    title: Int,
    description: Int,
    image: Int,
    infoRestrictionLayout: LabelValueBinding
  ) {
    // The section is made visible here, so callers only have to choose which section to fill.
    infoRestrictionLayout.root.visibility = View.VISIBLE
    infoRestrictionLayout.valueView.text = getString(title)
    infoRestrictionLayout.labelView.text = getString(description)
    infoRestrictionLayout.iconView.setImageRes(image)
  }

  private fun showWithdrawnRestriction(infoRestrictionLayout: LabelValueBinding) {
    bindRestrictionInfo(
      title = R.string.Y,
      description = R.string.X,
      image = DrawableRes.infoIcon,
      infoRestrictionLayout = infoRestrictionLayout
    )
  }

  private fun showAgeRestriction(infoRestrictionLayout: LabelValueBinding) {
    bindRestrictionInfo(
      title = R.string.x,
      description = R.string.y,
      image = DrawableRes.ageIcon,
      infoRestrictionLayout = infoRestrictionLayout
    )
  }

  private fun showPricePromptRestriction(infoRestrictionLayout: LabelValueBinding) {
    bindRestrictionInfo(
      title = R.string.P,
      description = R.string.O,
      image = DrawableRes.priceIcon,
      infoRestrictionLayout = infoRestrictionLayout
    )
  }

  private fun showQuantityPromptRestriction(infoRestrictionLayout: LabelValueBinding) {
    bindRestrictionInfo(
      title = R.string.R,
      description = R.string.Q,
      image = DrawableRes.infoIcon,
      infoRestrictionLayout = infoRestrictionLayout
    )
  }

  private fun showCutToSizeRestriction(infoRestrictionLayout: LabelValueBinding) {
    bindRestrictionInfo(
      title = R.string.R,
      description = R.string.Q,
      image = DrawableRes.infoIcon,
      infoRestrictionLayout = infoRestrictionLayout
    )
  }

  /**
   * The order must match the button flipper's children, because showChild uses the ordinal as the
   * index.
   */
  enum class ButtonChild {
    CHILD_ADD_TO_BASKET_BUTTON,
    CHILD_BACK_TO_SCAN_AN_ITEM_BUTTON,
    CHILD_TRY_AGAIN_BUTTON
  }

  /**
   * The order must match contentFlipper's children, because showContentChild uses the ordinal as
   * the index.
   */
  enum class ContentChild {
    CHILD_LOOKING_FOR_ITEM,
    CHILD_ITEM_DETAILS,
    CHILD_ITEM_NOT_FOUND,
    CHILD_GENERIC_ERROR
  }

  enum class ItemAction {
    ADD_TO_BASKET,
    SEARCH_ITEM
  }
}
