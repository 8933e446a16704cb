/*
 * Exercises SearchSuggestUseCaseImpl with a ChannelRepository built as a dynamic proxy, so each
 * test supplies only the template and suggestion streams it needs. Both schedulers run
 * immediately, so every listener callback lands in calls before fetchSuggestions or addListener
 * returns, and each test compares the whole ordered list.
 */
package home

import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.domain.model.searchsuggest.SearchSuggestData
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import com.velnerix.bbm.searchsuggest.domain.usecase.SearchSuggestUseCase
import com.velnerix.bbm.searchsuggest.domain.usecase.SearchSuggestUseCaseImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rx.Observable
import rx.schedulers.Schedulers
import java.lang.reflect.Proxy

/** Type-ahead: the suggestion use case fetches suggestions for a keyword through the suggest template. */
@RunWith(RobolectricTestRunner::class)
class SearchSuggestUseCaseTest {

    /**
     * Each listener callback appends a tag here, so comparing the full list checks both order and
     * absence of calls.
     */
    private val calls = mutableListOf<String>()

    /**
     * Only getKeywords and getSuggestions are answered, and any other repository method throws and
     * fails the test. getSuggestions gets the keyword first and the template second.
     */
    private fun repository(keywords: Observable<String>, suggestions: (String, String) -> Observable<SearchSuggestData>) =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChannelRepository::class.java)) { _, method, args ->
            when (method.name) {
                "getKeywords" -> keywords
                "getSuggestions" -> suggestions(args[0] as String, args[1] as String)
                else -> throw UnsupportedOperationException(method.name)
            }
        } as ChannelRepository

    /**
     * Immediate schedulers make subscription and delivery synchronous, so no waiting is needed
     * before asserting.
     */
    private val immediate = object : SchedulerProvider {
        override fun io() = Schedulers.immediate()
        override fun mainThread() = Schedulers.immediate()
    }

    private val listener = object : SearchSuggestUseCase.Listener {
        override fun onTemplateError() { calls += "templateError" }
        // Records the number of suggestion terms, which is 0 in these tests because the stub
        // returns an empty list.
        override fun onSuccess(result: SearchSuggestData) { calls += "success:" + result.suggestionTerms.size }
        override fun onFailure(error: String) { calls += "template:$error" }
        override fun onEmpty() { calls += "empty" }
    }

    @Test
    fun suggestionsForAKeywordComeThroughTheTemplate() {
        val useCase = SearchSuggestUseCaseImpl(repository(Observable.just("/suggest?q={q}")) { keyword, template ->
            calls += "fetch:$keyword@$template"
            Observable.just(SearchSuggestData(emptyList()))
        }, immediate)
        useCase.fetchSuggestions("drill", listener)
        // The keyword and the template from getKeywords reach getSuggestions unchanged.
        assertEquals(listOf("fetch:drill@/suggest?q={q}", "success:0"), calls)
    }

    @Test
    fun aFailedFetchIsReportedAsEmpty() {
        val useCase = SearchSuggestUseCaseImpl(repository(Observable.just("t")) { _, _ ->
            Observable.error(RuntimeException("offline"))
        }, immediate)
        useCase.fetchSuggestions("drill", listener)
        // An error from getSuggestions reaches onEmpty, not onFailure.
        assertEquals(listOf("empty"), calls)
    }

    @Test
    fun theTemplateIsHandedToTheListenerOrItsErrorReported() {
        // addListener alone reads the template: a template is passed to onFailure, tagged
        // template:tpl, and an error in its stream calls onTemplateError.
        SearchSuggestUseCaseImpl(repository(Observable.just("tpl")) { _, _ -> Observable.empty() }, immediate)
            .addListener(listener)
        SearchSuggestUseCaseImpl(repository(Observable.error(RuntimeException())) { _, _ -> Observable.empty() }, immediate)
            .addListener(listener)
        assertEquals(listOf("template:tpl", "templateError"), calls)
    }
}
