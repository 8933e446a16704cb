/*
 * RecyclerView helpers for reading the layout manager, running an action on scroll and toggling
 * change animations; the first and last cast, so they need a LinearLayoutManager and a
 * SimpleItemAnimator respectively.
 */
package com.velnerix.bbm.extension

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

fun RecyclerView.getLinearLayoutManager() = layoutManager as LinearLayoutManager

fun RecyclerView.addOnScrolledAction(onScrollAction: () -> Unit) =
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Runs on every scroll callback, whatever the direction or distance.
            onScrollAction.invoke()
        }
    })

fun RecyclerView.setItemAnimationsEnabled(enabled: Boolean) {
    (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = enabled
}
