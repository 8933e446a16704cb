/*
 * Delays the inherited page load by 300 ms and otherwise behaves like RenderPageViewModel. The
 * pending load is held in a Job, and onCleared cancels it first, so a delay still running when the
 * view model is cleared never reaches the base load.
 */
package com.velnerix.home.viewmodel

import bg.ConnectivityObserver
import com.velnerix.domain.WebRepository
import com.velnerix.lifecycle.launch
import com.velnerix.renderpage.domain.usecase.GetHtmlUseCase
import com.velnerix.renderpage.viewmodel.RenderPageViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import nf.DecodeDeepLinksUseCase

class HomeViewModel(
    args: Map<*, *>,
    connectivity: ConnectivityObserver,
    web: WebRepository,
    getHTML: GetHtmlUseCase,
    decodeDeepLinks: DecodeDeepLinksUseCase
) : RenderPageViewModel(
    args = args,
    connectivity = connectivity,
    web = web,
    getHTML = getHTML,
    decodeDeepLinks = decodeDeepLinks,
) {

    /**
     * Holds the latest delayed-load coroutine and stays null until startDelayedLoad runs.
     */
    private var job: Job? = null

    override fun onCleared() {
        job?.cancel()
        super.onCleared()
    }

    // Runs the base load after a 300 ms delay, unless the coroutine was cancelled meanwhile.
    override fun startDelayedLoad() {
        job = launch {
            delay(300)
            if (isActive)
                super.startDelayedLoad()
        }
    }
}
