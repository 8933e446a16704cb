/*
 * Exercises CategoriesAdapter directly, creating and binding one view holder per position with no
 * RecyclerView. A dynamic proxy implements CategoriesView and records the id of each clicked
 * category, so a click on a bound row is checked through the click listener factory as far as the
 * screen. Each test gets a fresh adapter holding one static category, and the flag passed to
 * setItems decides whether the root layout with its two list titles applies.
 */
package com.velnerix.bbm.categories.view

import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.recyclerview.widget.RecyclerView
import categoriesui.CategoriesView
import com.velnerix.bbm.app.domain.model.categories.Category
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/**
 * The category tree's rows: the root level carries two list titles and the static categories; a
 * tapped category reaches the screen; a category without content can't be tapped.
 */
@RunWith(RobolectricTestRunner::class)
class CategoriesAdapterTest {

    private val clicked = mutableListOf<String>()

    /**
     * Every CategoriesView method returns null, and only onCategoryClicked is recorded.
     */
    private val screen = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CategoriesView::class.java)) { _, method, args ->
        if (method.name == "onCategoryClicked") clicked += (args[0] as Category).id
        null
    } as CategoriesView

    /**
     * Children default to one entry, so a category counts as having content unless a test passes
     * null.
     */
    private fun category(id: String, name: String, children: List<String>? = listOf("x")) =
        Category(null, id, name, null, null, children, false, false, categoryRef = null)

    private val adapter = CategoriesAdapter(CategoryClickListenerFactory2(screen), listOf(category("help", "Help & advice")))

    private fun rowText(position: Int): TextView {
        val parent = FrameLayout(ApplicationProvider.getApplicationContext())
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position)
        // The row's text is read from the first child of the item view.
        return (holder.itemView as android.view.ViewGroup).getChildAt(0) as TextView
    }

    private fun row(position: Int): RecyclerView.ViewHolder {
        val holder = adapter.onCreateViewHolder(FrameLayout(ApplicationProvider.getApplicationContext()), adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position)
        return holder
    }

    @Test
    fun theRootLevelListsTitlesCategoriesAndStaticCategories() {
        adapter.setItems(listOf(category("paint", "Paint"), category("tools", "Tools")), true)
        // At the root the titles wrap the items: a first title, the given categories, a second
        // title, then the static category, so two categories make five rows.
        assertEquals(listOf("Shop by department", "Paint", "Tools", "More from us", "Help & advice"),
            (0 until adapter.itemCount).map { rowText(it).text.toString() })

        // Position 2 is Tools, because the first title takes position 0.
        row(2).itemView.performClick()
        assertEquals(listOf("tools"), clicked)
    }

    @Test
    fun aBranchListsOnlyItsCategoriesAndOneWithoutContentCantBeTapped() {
        adapter.setItems(listOf(category("garden", "Garden"), category("empty", "Empty", children = null)), false)
        assertEquals(2, adapter.itemCount)
        // The category with null children gets no click listener at all, so tapping it can reach
        // nothing.
        assertFalse(row(1).itemView.hasOnClickListeners())
        row(0).itemView.performClick()
        assertEquals(listOf("garden"), clicked)
    }
}
