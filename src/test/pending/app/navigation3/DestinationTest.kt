package app.navigation3

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DestinationTest {

    private class RecordingHandler : FragmentNavigationHandler {
        val received = mutableListOf<Destination>()
        override fun navigate(vararg destinations: Destination) {
            received += destinations
        }
    }

    @Test
    fun destinationsReachTheHandlerInTheOrderGiven() {
        val handler = RecordingHandler()

        navigate(handler, Destination.AccountTab, Destination.BackToRoot)
        handler.setDestinations(listOf(Destination.FindTab, SearchQuery("drill")))

        assertEquals(
            listOf(Destination.AccountTab, Destination.BackToRoot, Destination.FindTab, SearchQuery("drill")),
            handler.received
        )
    }

    @Test
    fun loginCarriesTheDestinationsToOpenAfterItThroughABundle() {
        val login = Destination.Login2(
            showAuthError = true,
            nextDestinations = listOf(Destination.AccountTab, Destination.OrderDetails2("42"))
        )
        val restored = Bundle().apply { putParcelable("login", login) }
            .let { Bundle(it) }
            .apply { classLoader = Destination::class.java.classLoader }
            .getParcelable("login", Destination.Login2::class.java)

        assertEquals(login, restored)
    }

    @Test
    fun onlyDestinationsOpenedFromALinkGiveAnOriginLink() {
        assertEquals("https://shop/customer/my_account/order_history",
            Destination.WithOriginLink.WithOrderHistoryLink("https://shop/customer/my_account/order_history").link())
        assertEquals("https://shop/customer/signin", Destination.OriginDestination.WithLoginLink("https://shop/customer/signin").link())
        assertNull(Destination.ProductSource.WithFlag("drill", 1).link())
    }

    @Test
    fun backDefaultsToAnAnimatedInclusivePopWithoutResult() {
        val back = Destination.Back()

        assertNull(back.exitValues)
        assertNull(back.popUpTo)
        assertEquals(true, back.inclusive)
        assertEquals(true, back.animated)
    }
}
