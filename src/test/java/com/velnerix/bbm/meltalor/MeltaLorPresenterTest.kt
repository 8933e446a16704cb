/*
 * Checks how MeltaLorPresenter handles vouchers, discount cards and club cards, with a
 * hand-written object for each collaborator. The view is a dynamic proxy that logs each call as
 * its name plus its arguments in brackets, so the order of loading, result and error calls can be
 * compared as one list. The use case object records each attempt and answers synchronously through
 * the callback, succeeding unless refuseWith names an error. The validator object flags codes made
 * of 36 and then sixteen letters, digits or underscores, and its lookup refuses those ending in X
 * and returns SAVE10 for the rest.
 */
package com.velnerix.bbm.meltalor

import analytics.tracking.EventListener
import app.analytics.model.AnalyticsEvent

import app.config2.AccountSettings
import app.promo.MeltaLorView
import app.promo.PromoCodeAnalytics
import bbm.meltalor.R
import com.velnerix.bbm.app.domain.model.PromotionType
import com.velnerix.bbm.app.domain.usecase.basket.ApplyDiscountUseCase
import com.velnerix.bbm.app.domain.usecase.basket.ApplyDiscountUseCase.ApplyDiscountErrorType
import com.velnerix.bbm.app.utils.CheckDigitValidator
import com.velnerix.bbm.meltalor.presenter.MeltaLorPresenter
import com.velnerix.bbm.meltalor.utils.FeatureFlags
import com.velnerix.bbm.meltalor.utils.NonBlankCardValidator
import model.ValidationResult
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy

/** The basket discount rules: what reaches the basket and which message each refusal shows. */
@RunWith(RobolectricTestRunner::class)
class MeltaLorPresenterTest {

    private val calls = mutableListOf<String>()
    private val applied = mutableListOf<String>()
    /**
     * While this is null every applyDiscount succeeds; setting it makes the use case report that
     * error type instead.
     */
    private var refuseWith: ApplyDiscountErrorType? = null

    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MeltaLorView::class.java)) { _, method, args ->
        calls += method.name + (args?.joinToString(prefix = "(", postfix = ")") ?: "")
        null
    } as MeltaLorView

    private val useCase = object : ApplyDiscountUseCase {
        override fun applyDiscount(promotionType: PromotionType, code: String, voucherId: String?,
                                   callback: ApplyDiscountUseCase.ApplyDiscountCallback, nameOnCard: String?,
                                   expiryDateMonth: String?, expiryDateYear: String?) {
            // Recorded as type:code:voucherId; the last part shows whether the original code of a
            // validated voucher was passed along.
            applied += "$promotionType:$code:$voucherId"
            val error = refuseWith
            if (error == null) callback.onDiscountApplied(promotionType, code)
            else callback.onDiscountError(error, promotionType, code)
        }
    }

    private val ecrebo = object : FeatureFlags {
        override suspend fun fetchFlagValue(voucherCode: String): ValidationResult =
            if (voucherCode.endsWith("X")) ValidationResult.Invalid(R.string.ecrebo_code_invalid_error)
            else ValidationResult.Valid("SAVE10")

        override fun hasFlag(voucher: String) = voucher.matches(Regex("^36[a-zA-Z0-9_]{16}"))
        override fun isFlagEnabled(voucher: String) = voucher.isNotBlank()
    }

    private val clubCards = object : CheckDigitValidator {
        override fun getLength() = 16
        override fun getPrefix() = "6338"
        // length reads getLength(), so any input that is not 16 characters long is WRONG_LENGTH
        // and the rest pass; validate ignores the prefix.
        override fun validate(numberStr: String) =
            if (numberStr.length != length) CheckDigitValidator.ValidationResult.WRONG_LENGTH else null
    }

    private lateinit var presenter: MeltaLorPresenter

    @Before
    fun setUp() {
        presenter = MeltaLorPresenter(view, useCase, NonBlankCardValidator(), ecrebo, clubCards,
            PromoCodeAnalytics(object : EventListener { override fun track(event: AnalyticsEvent) = Unit }))
        // Only isVoucherValidationEnabled answers true, and any other AccountSettings method
        // returns null.
        presenter.appConfig = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountSettings::class.java)) { _, m, _ ->
            if (m.name == "isVoucherValidationEnabled") true else null
        } as AccountSettings
    }

    @Test
    fun appliedVoucherClosesTheScreen() {
        presenter.onVoucherEntered("SAVE10")
        assertEquals(listOf("VOUCHER:SAVE10:null"), applied)
        // The callback fires before applyDiscount returns, so closeScreen lands between
        // showLoading and hideLoading.
        assertEquals(listOf("showLoading", "closeScreen", "hideLoading"), calls)
    }

    @Test
    fun blankVoucherIsNotSentAndShowsItsMessage() {
        presenter.onVoucherEntered("  ")
        assertEquals(emptyList<String>(), applied)
        // A blank voucher is refused without loading and without a basket call.
        assertEquals(listOf("showVoucherInvalid"), calls)
    }

    @Test
    fun voucherRefusedByTheBasketShowsTheVoucherError() {
        refuseWith = ApplyDiscountErrorType.HTTP
        presenter.onVoucherEntered("NOPE")
        // An HTTP refusal from the basket maps to showVoucherError, still inside the loading pair.
        assertEquals(listOf("showLoading", "showVoucherError", "hideLoading"), calls)
    }

    @Test
    fun invalidEcreboVoucherShowsItsMessageAndValidOneSendsTheStaticCode() {
        presenter.onVoucherEntered("36ABCDEFGHIJKLMNOX")
        // Idling the main looper lets the suspended validation finish before the checks run.
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<String>(), applied)
        // The invalid code is never applied, and the view shows the resource the validator
        // returned after loading is hidden.
        assertEquals(listOf("showLoading", "hideLoading", "showMessage(${R.string.ecrebo_code_invalid_error})"), calls)

        calls.clear()
        presenter.onVoucherEntered("36ABCDEFGHIJKLMNOP")
        ShadowLooper.idleMainLooper()
        // The valid code is applied as the static SAVE10, with the code that was entered passed as
        // voucherId.
        assertEquals(listOf("VOUCHER:SAVE10:36ABCDEFGHIJKLMNOP"), applied)
    }

    @Test
    fun incompleteDiscountCardAndShortClubCardAreRefusedLocally() {
        presenter.onDiscountCardEntered("6338200000000001", "", "12", "2030")
        presenter.onClubCardEntered("123")
        assertEquals(emptyList<String>(), applied)
        // The empty name on the card fails the non-blank check and three digits fail the length
        // rule; each shows its own error, with no loading and no basket call.
        assertEquals(listOf("showCardDetailsError", "showClubNumberError"), calls)
    }

    @Test
    fun networkFailureShowsNoConnection() {
        refuseWith = ApplyDiscountErrorType.NETWORK
        presenter.onClubCardEntered("6338000000000001")
        // Sixteen digits pass the local check, and the NETWORK error then maps to
        // showNoConnection.
        assertEquals(listOf("showLoading", "showNoConnection", "hideLoading"), calls)
    }
}
