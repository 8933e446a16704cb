/*
 * Builds PlaceListAdapter with a recording callback and two places. It then creates and binds a
 * holder for each position as RecyclerView would. This checks row order, holder types, the bound
 * text and which callback each tap reaches.
 */
package com.velnerix.bbm.placesearch.view.adapter

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velnerix.bbm.R
import com.velnerix.bbm.app.net.model.woosmap.localities.AutocompletePredictionDetails
import com.velnerix.bbm.placesearch.view.adapter.viewholder.CurrentLocationViewHolder
import com.velnerix.bbm.placesearch.view.adapter.viewholder.FooterViewHolder
import com.velnerix.bbm.placesearch.view.adapter.viewholder.PlaceViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * The place search list: the current-location row first, the found places, the footer last; each
 * row gets its own holder, a place row shows its description and reports the place tapped.
 */
@RunWith(AndroidJUnit4::class)
class PlaceListAdapterTest {

    @Test
    fun placesSitBetweenTheCurrentLocationRowAndTheFooter() {
        val chosen = mutableListOf<String>()
        var currentLocation = 0
        val adapter = PlaceListAdapter(object : PlaceListAdapterBase.Callback {
            override fun onCurrentLocationSelected() { currentLocation++ }
            override fun onPlaceSelected(place: AutocompletePredictionDetails) { chosen.add(place.publicId) }
        })
        adapter.updatePlaceItems(listOf(
            AutocompletePredictionDetails("Leeds, West Yorkshire", "p1"),
            AutocompletePredictionDetails("Leek, Staffordshire", "p2")
        ))

        // One current-location row plus two places plus one footer gives 4.
        assertEquals(4, adapter.itemCount)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A RecyclerView with a layout manager serves as the parent that the holders inflate
        // against.
        val parent = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        // createViewHolder and bindViewHolder are the public Adapter entry points that call
        // onCreateViewHolder and onBindViewHolder.
        val holders = (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(parent, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
        }
        assertTrue(holders[0] is CurrentLocationViewHolder)
        assertTrue(holders[1] is PlaceViewHolder && holders[2] is PlaceViewHolder)
        assertTrue(holders[3] is FooterViewHolder)
        // Position 2 holds the second place, since the current-location row shifts the places down
        // by one.
        assertEquals("Leek, Staffordshire", holders[2].itemView.findViewById<TextView>(R.id.itemPlaceNameTextView)!!.text.toString())

        holders[2].itemView.performClick()
        holders[0].itemView.performClick()
        // The place tap reports its publicId "p2". The current-location tap reaches only
        // onCurrentLocationSelected and adds nothing to chosen.
        assertEquals(listOf("p2"), chosen)
        assertEquals(1, currentLocation)
    }
}
