/*
 * Checks the energy label link from the product page to the gallery. A product is looked up by EAN
 * through the component's use case against a stub backend. A BrowseRouter, built with a recording
 * view and collaborators that fail when called, receives the label from EnergyLabelNavigator. The
 * list the view was shown then starts GalleryActivity, whose pager and page indicator are checked.
 */
package com.velnerix.bbm.app.di

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.presenter.BrowseRouter
import app.navigation2.ClassResolver
import app.navigation2.FragmentFactory
import app.view.contract.BrowseView
import bbm.gallery.view.ExceptionCatchingViewPager
import bbm.gallery.view.GalleryActivity
import com.velnerix.bbm.R
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.ProductAsset
import com.velnerix.bbm.app.domain.usecase.product.ProductUpdateUseCase
import com.velnerix.bbm.app.net.BackendUrl
import com.velnerix.bbm.navigation.CategoryNavigator
import energylabel.EnergyLabelNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import java.lang.reflect.Proxy

/**
 * The product page's energy label link: the label image of the catalogue product goes through the
 * browse shell's router to the gallery, which shows it alone.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class EnergyLabelTest {

    private val backend = BackendServer().start(0).pointAppHere()
    private val component = TestComponents.create()

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /**
     * Polls the main looper for up to 10 seconds until the callback has delivered a product;
     * without one, found!! throws.
     */
    private fun product(ean: String): Product {
        var found: Product? = null
        component.productLookupUseCaseProvider().get().updateProduct(ean, object : ProductUpdateUseCase.ProductUpdateCallback {
            override fun onSuccess(product: Product) { found = product }
            override fun onCancel() {}
            override fun onError() {}
        }, null, null, null)
        val end = System.currentTimeMillis() + 10_000
        while (found == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return found!!
    }

    /**
     * Any call on this proxy fails the test, so the router path may touch only the view and the
     * origin link tracker.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw AssertionError("unexpected ${method.name}")
        } as T

    @Test
    fun theEnergyLabelOpensAloneInTheGallery() {
        val shown = mutableListOf<List<*>>()
        // The view accepts only showItems and records each list it is given.
        val browseView = Proxy.newProxyInstance(BrowseView::class.java.classLoader, arrayOf(BrowseView::class.java)) { _, method, args ->
            if (method.name == "showItems") shown += args[0] as List<*> else throw AssertionError("unexpected ${method.name}")
            null
        } as BrowseView
        // The category navigator sits behind a dagger.Lazy whose get would throw, so opening the
        // label must not need it.
        val router = BrowseRouter(browseView, unused<FragmentFactory>(), dagger.Lazy<CategoryNavigator> { unused() },
            component.originLinkTrackerProvider().get(), unused<com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository>(), unused<ClassResolver>())

        EnergyLabelNavigator(router, true).openEnergyLabel(product("3663602431090"))

        // Exactly one showItems call with exactly one item, the label.
        val label = shown.single().single() as ProductAsset
        assertEquals(ProductAsset.AssetType.EnergyLabelImage, label.assetType)
        // The image URL is the backend's base URL followed by the path for this EAN.
        assertEquals(backend.url() + "images/3663602431090-energy-label.png", label.url)

        // What the shell's IntentFactory.getCategoryIntent starts with the router's list.
        val context = ApplicationProvider.getApplicationContext<Context>()
        @Suppress("UNCHECKED_CAST")
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java,
            GalleryActivity.createIntent(context, shown.single() as List<ProductAsset>, 0)).setup()
        val activity = gallery.get()
        assertEquals(1, activity.findViewById<ExceptionCatchingViewPager>(R.id.galleryPager)!!.adapter!!.count)
        // A gallery of one image shows no page indicator.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.pageIndicator)!!.visibility)
        // Ends the activity's lifecycle before the backend stops.
        gallery.pause().stop().destroy()
    }
}
