/*
 * Seeds the backend with a customer whose profile already holds CARD. It borrows helpers from
 * ClubCardTypingScreenTest's companion to sign in, open the browse shell, find shown views and tap
 * them. Tests move through the shell by visible text with StartRun and wait on conditions. They
 * check the number's formatting, the barcode, the e-mail recorded by the backend, and the scanner
 * and typing flow, whose results are handed back in order with returnResult.
 */
package com.velnerix.bbm.app.di

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import bbm.barcode.clubcard.scan.view.ClubCardScanningActivity
import com.google.gson.JsonParser
import com.velnerix.bbm.R
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import com.velnerix.bbm.app.di.ClubCardTypingScreenTest.Companion.shown
import com.velnerix.bbm.app.di.ClubCardTypingScreenTest.Companion.signedInShell
import com.velnerix.bbm.app.di.ClubCardTypingScreenTest.Companion.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import java.io.File

/**
 * My club card from the browse shell (ClubCardDetailsFragment): home's club item names the linked
 * card and opens it, the screen shows its number on the card and its barcode; the header's item
 * e-mails the card to the customer. Without a card, the item opens the card scanner, and the card
 * linked there shows on the screen.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ClubCardScreenTest {

    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        val customer = backend.state().addCustomer("holder@example.com", "Holder#2026")
        // The profile update sets loyaltyMembership.loyaltyCardNumber to CARD before any screen
        // loads.
        backend.state().updateProfile(customer, JsonParser.parseString("""{"loyaltyMembership":{"loyaltyCardNumber":"$CARD"}}""").asJsonObject)
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun homesClubItemOpensTheCardWithItsNumberAndBarcode() {
        val shell = signedInShell("holder@example.com", "Holder#2026")
        // Waiting for the card row first means the account's data has loaded before the test
        // navigates.
        StartRun.awaitUntil("the account's card row") { shown(shell, R.id.listItem) != null }
        StartRun.clickText(shell, "Home")
        StartRun.clickText(shell, "My club card")
        StartRun.awaitUntil("the card's barcode") {
            (shown(shell, R.id.barcodeImage) as ImageView?)?.drawable != null
        }

        val number = shown(shell, R.id.footer_view) as TextView
        // The 16 digits of CARD are shown in groups of six, two, four and four.
        assertEquals("635666 00 0031 3131", number.text.toString())
        val card = (shown(shell, R.id.details_layout)!!.background as ColorDrawable).color
        // The number's text colour must differ from the card's background colour.
        assertNotEquals(card, number.currentTextColor)
        assertTrue(shown(shell, R.id.barcodeImage)!!.height > 0)
        // The spinner lookup must come back null once the barcode is showing.
        assertEquals(null, shown(shell, R.id.view_club_card_loading_loading_spinner))
        assertTrue(StartRun.visibleTexts(shell).contains("Email me my club card"))
        // Writes a PNG of the whole window under target. Native graphics mode lets the drawing
        // produce real pixels.
        StartRun.savePng(shell.window.decorView, File("target/club-card-screen.png"))
    }

    @Test
    fun theHeadersItemEmailsTheCard() {
        val shell = signedInShell("holder@example.com", "Holder#2026")
        StartRun.awaitUntil("the account's card row") { shown(shell, R.id.listItem) != null }
        tap(shell, R.id.listItem)
        StartRun.awaitUntil("the card") { "635666 00 0031 3131" in StartRun.visibleTexts(shell) }

        StartRun.clickText(shell, "Email me my club card")
        // The latest dialog showing marks the send as finished, after which the backend's record
        // lists the holder's address once.
        StartRun.awaitUntil("the e-mail sent") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(listOf("holder@example.com"), backend.state().clubEmails())
    }

    @Test
    fun withoutACardHomesClubItemOpensTheScannerAndShowsTheLinkedCard() {
        // A new customer with no card makes the home item read Join the club and open the scanner.
        backend.state().addCustomer("joiner@example.com", "Joiner#2026")
        val shell = signedInShell("joiner@example.com", "Joiner#2026")
        StartRun.clickText(shell, "Home")
        StartRun.clickText(shell, "Join the club")
        StartRun.awaitUntil("the scanner") { shadowOf(shell.application).peekNextStartedActivity() != null }
        val scanner = StartRun.openStarted()!!.get()
        assertTrue(scanner is ClubCardScanningActivity)

        tap(scanner, R.id.primaryButton)
        val typing = StartRun.openStarted()!!.get()
        StartRun.type(typing, "inputField", "6356661234567890")
        StartRun.clickText(typing, "Save")
        StartRun.awaitUntil("the number saved") { typing.isFinishing }
        // Results are handed back step by step, from typing to scanner and then from scanner to
        // shell, each after the screen giving the result has finished.
        StartRun.returnResult(scanner, typing)
        StartRun.awaitUntil("the scanner done") { scanner.isFinishing }
        StartRun.returnResult(shell, scanner)
        // The linked number appears in the shell with the same grouping as the seeded card.
        StartRun.awaitUntil("the linked card") { "635666 12 3456 7890" in StartRun.visibleTexts(shell) }
    }

    private companion object {
        const val CARD = "6356660000313131"
    }
}
