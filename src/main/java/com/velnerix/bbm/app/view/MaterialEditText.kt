/*
 * A text field combining a TextInputLayout, its EditText and a separate error text view,
 * configured from XML attributes. setError shows plain error text, while setErrorWithLink sets
 * HTML text through the link transformation, so a tapped link comes back through onUrlClick to
 * errorLinkCallback. Showing an error tints the hint with the error colour and reveals the error
 * view; resetting restores the default hint colour and hides it. Instance state is saved as one
 * SavedState holding every child's hierarchy state, and the dispatch overrides stop children from
 * saving under their own ids in the shared container.
 */
package com.velnerix.bbm.app.view

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcel
import android.os.Parcelable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import app.bbm.ColorRes
import app.bbm.StyleableRes
import com.velnerix.bbm.databinding.ViewMaterialEditTextBinding as InputFormBinding
import com.velnerix.bbm.app.utils.KeyboardUtils as TextInputUtils
import com.velnerix.bbm.app.utils.urlspan.LinkTransformationMethod
import com.velnerix.bbm.app.utils.urlspan.UrlClickListener
import com.velnerix.bbm.extension.getTextString
import com.velnerix.bbm.extension.setVisibleIf

class MaterialEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), UrlClickListener {

    /**
     * Receives links tapped in the error text; while null, taps are dropped.
     */
    var errorLinkCallback: ErrorLinkCallback? = null

    @VisibleForTesting
    val binding = InputFormBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Built in init after the binding exists, using the error view's text colour so links match
     * the error text.
     */
    private val linkTransformation: LinkTransformationMethod

    init {
        applyAttributes(attrs)
        // Without a LinkMovementMethod the clickable spans in the error text would not receive
        // taps.
        binding.viewMaterialEditTextError.movementMethod = LinkMovementMethod.getInstance() // enables link clicks
        // The colour is captured once; later changes to the error view's colour don't reach the
        // links.
        linkTransformation = LinkTransformationMethod(this, binding.viewMaterialEditTextError.currentTextColor)
    }

    val editText: EditText get() = binding.viewMaterialEditText

    var text: String
        get() = binding.viewMaterialEditText.getTextString()
        set(text) {
            binding.viewMaterialEditText.setText(text)
        }

    /**
     * clearText only hides the error view, so this still returns the previous error text
     * afterwards.
     */
    val error: String get() = binding.viewMaterialEditTextError.text.toString()

    private fun resetErrorState() {

        binding.inputLayout.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, ColorRes.hint_default)))
        binding.viewMaterialEditTextError.setVisibleIf(false)
    }

    private fun applyAttributes(attrs: AttributeSet?) {

        context
                .obtainStyledAttributes(attrs, StyleableRes.MaterialEditText)
                .run {
                    with(binding.inputLayout) {
                        hint = getString(StyleableRes.MaterialEditText_hint)
                        // The passwordToggle flag picks the password end icon; otherwise no end
                        // icon is shown.
                        endIconMode = if (getBoolean(StyleableRes.MaterialEditText_passwordToggle, false)) TextInputLayout.END_ICON_PASSWORD_TOGGLE else TextInputLayout.END_ICON_NONE
                    }
                    with(binding.viewMaterialEditText) {
                        // inputType and imeOptions default to 0 when the attributes are absent.
                        inputType = getInt(StyleableRes.MaterialEditText_inputType, 0)
                        imeOptions = getInt(StyleableRes.MaterialEditText_imeOptions, 0)
                    }
                    recycle()
                }
    }

    private fun showErrorState() {
        binding.inputLayout.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, ColorRes.error)))
        binding.viewMaterialEditTextError.setVisibleIf(true)
    }

    fun clearText() {
        // Clearing the text also drops the error state, so the cleared field doesn't show a stale
        // error.
        binding.viewMaterialEditText.text?.clear()
        resetErrorState()
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // State of any other type yields null, leaving children without a container to restore
        // from.
        val savedState: SavedState? = if (state is SavedState) state else null
        super.onRestoreInstanceState(savedState?.superState)

        // Each child restores from the shared container, matched by view id.
        for (i in 0..childCount - 1) {
            getChildAt(i).restoreHierarchyState(savedState?.childrenStates)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState: Parcelable? = super.onSaveInstanceState()

        val childrenStates = SparseArray<Parcelable>()

        // Several instances inflate the same layout and so carry identical child ids; keeping
        // children's state inside this view's SavedState stops instances overwriting each other.
        for (i in 0..childCount - 1) {
            getChildAt(i).saveHierarchyState(childrenStates)
        }

        return SavedState(superState, childrenStates)
    }

    fun setError(error: String?) {
        binding.viewMaterialEditTextError.text = error
        // True for null (null != false) and for an empty string, so both reset the error state.
        if (error?.isEmpty() != false) {
            resetErrorState()
        } else {
            showErrorState()
        }
    }

    fun setErrorWithLink(error: String) {
        TextInputUtils.setHtmlText(binding.viewMaterialEditTextError, linkTransformation, error)
        // Unlike setError, the error state is shown even for an empty string.
        showErrorState()
    }

    @Suppress("OverridingDeprecatedMember")
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        // Only this view's own state is restored here; children are restored in
        // onRestoreInstanceState from the saved container.
        dispatchThawSelfOnly(container)
    }

    @Suppress("OverridingDeprecatedMember")
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        // Children are not frozen into the window-wide container; onSaveInstanceState stores them
        // in SavedState instead.
        dispatchFreezeSelfOnly(container)
    }

    private class SavedState : View.BaseSavedState {
        private val superState: Parcelable?
        val childrenStates: SparseArray<Parcelable>

        internal constructor(superState: Parcelable?, childrenStates: SparseArray<Parcelable>) : super(superState) {
            this.superState = superState
            this.childrenStates = childrenStates
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The parcel holds superState, then the entry count, then key and value pairs;
            // createFromParcel must read them in this same order.
            out.writeParcelable(superState, flags)
            out.writeInt(childrenStates.size())

            for (i in 0..childrenStates.size() - 1) {
                out.writeInt(childrenStates.keyAt(i))
                out.writeParcelable(childrenStates.valueAt(i), flags)
            }
        }

        class SavedStateCreator : Parcelable.Creator<SavedState> {
            override fun createFromParcel(source: Parcel): SavedState {
                // SavedState's class loader is used to unmarshal both the super state and the
                // child states.
                val superState = source.readParcelable<Parcelable>(SavedState::class.java.classLoader)
                val size = source.readInt()
                // The saved count sizes the array before the pairs are read back.
                val childrenStates = SparseArray<Parcelable>(size)

                for (i in 0..size - 1) {
                    val key = source.readInt()
                    val value = source.readParcelable<Parcelable>(SavedState::class.java.classLoader)
                    childrenStates.put(key, value)
                }
                return SavedState(superState, childrenStates)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls<SavedState>(size)
            }

        }

        companion object {
            /**
             * The Parcelable mechanism looks for a static CREATOR field, which JvmField exposes.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = SavedStateCreator()
        }
    }

    /**
     * Link taps from the error text arrive here through CallbackUrlSpan and go to the callback.
     */
    override fun onUrlClick(url: String) {
        errorLinkCallback?.onLinkClicked(url)
    }

    interface ErrorLinkCallback {
        fun onLinkClicked(urlString: String?)
    }
}
