/*
 * Builds an AddToBasketBannerView in the app theme and shows a wish-list confirmation and then a
 * plain message. After each, it checks the second text, the subtitle's visibility and the button
 * label. The listener records every type the action button reports, and the single click at the
 * end proves that showMessage switched the reported type to ADD_TO_BASKET.
 */
package bbm.browse.shell

import android.view.ContextThemeWrapper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import bbm.browse.view.AddToBasketBannerView
import com.velnerix.bbm.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The browse shell's add-to-basket banner: the confirmation type decides its texts, and the
 * button reports the type of the confirmation last shown.
 */
@RunWith(AndroidJUnit4::class)
class BannersTest {

    @Test
    fun confirmationTypeDecidesTextsAndWhatTheButtonReports() {
        // ContextThemeWrapper applies BBM_Theme_BQUK to the application context, so the banner
        // inflates with the app's theme.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.BBM_Theme_BQUK)
        // Laid out as BrowseActivity.addBanner does.
        val banner = AddToBasketBannerView(context).apply {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
            layoutParams = android.widget.LinearLayout.LayoutParams(-1, -2)
        }
        val confirmed = mutableListOf<AddToBasketBannerView.ConfirmationType>()
        banner.setCallback(object : AddToBasketBannerView.ConfirmationListener {
            override fun onConfirmed(confirmationType: AddToBasketBannerView.ConfirmationType) {
                confirmed.add(confirmationType)
            }
        })

        banner.showConfirmation("Paint roller", AddToBasketBannerView.ConfirmationType.ADD_TO_WISH_LISTS)
        assertEquals("Added to your wish lists", banner.binding.secondText.text.toString())
        assertEquals(View.VISIBLE, banner.binding.addConfirmationSubTitle.visibility)
        assertEquals("View wish lists", banner.binding.actionButton.text.toString())

        banner.showMessage("Added to basket")
        assertEquals("Added to basket", banner.binding.secondText.text.toString())
        assertEquals(View.GONE, banner.binding.addConfirmationSubTitle.visibility)
        assertEquals("View basket", banner.binding.actionButton.text.toString())

        // Only this one click happens, after showMessage, so the list holds exactly one entry and
        // the earlier wish-list type is never reported.
        banner.binding.actionButton.performClick()
        assertEquals(listOf(AddToBasketBannerView.ConfirmationType.ADD_TO_BASKET), confirmed)
    }
}
