/*
 * Sends raw HTTP calls for basket promotions, voucher validation and guest conversion to the
 * backend replacement, then checks status codes and the state the server recorded. Requests go
 * through an OkHttp client whose interceptor and base URL come from BackendUrl, which setUp points
 * at the newly started server. guestBasket makes an anonymous token and a basket holding two of
 * one item, and most tests build on it. The voucher validation test instead builds the real
 * validator classes through Retrofit on the same client.
 */
package com.velnerix.bbm.meltalor

import analytics.tracking.EventListener
import app.analytics.model.AnalyticsEvent

import bbm.meltalor.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.velnerix.bbm.app.net.BackendUrl
import com.velnerix.bbm.app.net.api.EcreboValidationApi
import com.velnerix.bbm.app.domain.model.marketingChannel.MarketingChannelSubmission
import com.velnerix.bbm.app.net.model.guest.CreateGuestCustomerRequestBody
import com.velnerix.bbm.app.net.model.promotion.PromotionRequestBody
import com.velnerix.bbm.app.repository.EcreboValidationRepository
import com.velnerix.bbm.meltalor.domain.EcreboCodeValidator
import com.velnerix.bbm.meltalor.utils.VoucherValidatorImpl
import kotlinx.coroutines.runBlocking
import model.ValidationResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import providers.EcreboValidationRequestFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.BackendServer

/** Promo codes, discount cards and Ecrebo vouchers against the backend replacement. */
class BasketPromotionBackendTest {

    private lateinit var backend: BackendServer
    private val client = OkHttpClient.Builder().addInterceptor(BackendUrl.RedirectInterceptor()).build()
    private val gson = Gson()
    /**
     * A getter rather than a stored value, so the base is resolved on each use, after setUp has
     * pointed BackendUrl at the server.
     */
    private val base get() = BackendUrl.resolve("https://api.shop.example/")

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /**
     * Gson serialises the body when one is given, and a null body sends none; the reply is parsed
     * only when its text starts with a brace, otherwise the pair holds null; use closes the
     * response.
     */
    private fun call(method: String, path: String, body: Any?, token: String? = null): Pair<Int, JsonObject?> {
        val request = Request.Builder().url(base + path)
            .method(method, body?.let { gson.toJson(it).toRequestBody("application/json".toMediaType()) })
        // The bearer header is added only when a token is given, and the promotion calls here go
        // without one.
        token?.let { request.header("Authorization", "Bearer $it") }
        client.newCall(request.build()).execute().use { response ->
            val text = response.body?.string().orEmpty()
            return response.code to (if (text.startsWith("{")) gson.fromJson(text, JsonObject::class.java) else null)
        }
    }

    private fun guestBasket(): Pair<String, String> {
        // An anonymous password grant gives the guest token that the basket calls use.
        val token = backend.state().passwordGrant("ANON", "ANON").accessToken
        // The quantity is sent as the string "2", and the data id in the reply is the basket id
        // that the promotion paths need.
        val basket = call("POST", "v1/mobile-ecommerce/baskets/me/line-items",
            mapOf("data" to listOf(mapOf("attributes" to mapOf("ean" to "5010212579656", "lineQty" to "2")))), token)
        return token to basket.second!!.getAsJsonObject("data").get("id").asString
    }

    @Test
    fun voucherIsAppliedOnceAndTakenOffTheTotal() {
        val (token, basketId) = guestBasket()
        val promotions = "v1/baskets/shop/$basketId/promotions"
        assertEquals(200, call("POST", promotions, PromotionRequestBody("VOUCHER", "save10", null, null, null, null)).first)
        // The same code in a different case gets 400, so the test expects codes to match
        // regardless of case and a voucher to apply only once.
        val again = call("POST", promotions, PromotionRequestBody("VOUCHER", "SAVE10", null, null, null, null))
        assertEquals(400, again.first)

        val basket = call("GET", "v1/mobile-ecommerce/baskets/me", null, token).second!!
        val totals = basket.getAsJsonObject("data").getAsJsonObject("attributes").getAsJsonObject("totals")
            .getAsJsonObject("attributes")
        // The total is read from data.attributes.totals.attributes.totalValue.amount, and 26.0 is
        // the expected total once the voucher is taken off.
        assertEquals(26.0, totals.getAsJsonObject("totalValue").get("amount").asDouble, 0.001)

        // Removal goes to the relationships path with the same body and succeeds while the voucher
        // is applied.
        assertEquals(200, call("DELETE", "v1/baskets/shop/$basketId/relationships/promotions",
            PromotionRequestBody("VOUCHER", "SAVE10", null, null, null, null)).first)
    }

    @Test
    fun unknownCodeAndExpiredDiscountCardAreRefused() {
        val (_, basketId) = guestBasket()
        val promotions = "v1/baskets/shop/$basketId/promotions"
        val unknown = call("POST", promotions, PromotionRequestBody("VOUCHER", "NOSUCH", null, null, null, null))
        assertEquals(400, unknown.first)
        // An unknown voucher gets 400; the same card number is refused with the first expiry and
        // accepted with the second, so only the expiry decides here.
        assertEquals(400, call("POST", promotions,
            PromotionRequestBody("DISCOUNT", "6338200000000001", null, "A Shopper", "1", "2020")).first)
        assertEquals(200, call("POST", promotions,
            PromotionRequestBody("DISCOUNT", "6338200000000001", null, "A Shopper", "12", "2099")).first)
    }

    @Test
    fun ecreboValidationGivesTheStaticCodeOrTheMessageToShow() = runBlocking {
        // Retrofit uses the same redirecting client, so the real validator classes reach the
        // backend replacement.
        val api = Retrofit.Builder().client(client).baseUrl(base)
            .addConverterFactory(GsonConverterFactory.create(gson)).build()
            .create(EcreboValidationApi::class.java)
        val events = mutableListOf<Any>()
        val validator = VoucherValidatorImpl(EcreboCodeValidator(
            EcreboValidationRepository(api, EcreboValidationRequestFactory()), object : EventListener { override fun track(event: AnalyticsEvent) { events += event } }))

        // A valid code yields the static code it maps to, while unknown and locked codes yield the
        // string resource to show.
        assertEquals(ValidationResult.Valid("SAVE10"), validator.fetchFlagValue("36ABCDEFGHIJKLMNOP"))
        assertEquals(ValidationResult.Invalid(R.string.ecrebo_code_invalid_error),
            validator.fetchFlagValue("36ZZZZZZZZZZZZZZZZ"))
        assertEquals(ValidationResult.Invalid(R.string.ecrebo_code_locked_error),
            validator.fetchFlagValue("36LOCKEDLOCKED0001"))
        // Across the three checks exactly one analytics event is tracked.
        assertEquals(1, events.size)
    }

    @Test
    fun guestCheckoutKeepsTheEmailAndOnlyTheOptedInChannels() {
        val (token, _) = guestBasket()
        // Email is opted in and SMS is not, so only EMAIL should be stored as a consent.
        val channels = listOf(MarketingChannelSubmission("EMAIL", "1", "1", true, "2026-01-01"),
            MarketingChannelSubmission("SMS", "1", "1", false, "2026-01-01"))
        val path = "v2/customers/shop/anon/conversion/guest"
        // The invalid email is refused with 400 before the valid one is accepted with the same
        // channels.
        assertEquals(400, call("POST", path, CreateGuestCustomerRequestBody("not-an-email", channels), token).first)
        assertEquals(200, call("POST", path, CreateGuestCustomerRequestBody("guest@example.com", channels), token).first)
        assertEquals(listOf("EMAIL"), backend.state().guestConsents("guest@example.com"))
    }
}
