/*
 * Exercises the category use cases against a hand-written CategoryRepository, and
 * ChannelCategoryRepository against the backend stub. The stub serves a four-node tree: root with
 * tools and garden, and tools with drills. It counts graph loads and can be switched to fail.
 * Search results are recorded in found as "id:child,child" strings, or as "error".
 */
package home

import app.categories.mapper.CategoryGraphMapper
import app.categories.mapper.CategoryMapper
import app.categories.repository.CategoryRepository
import app.categories.repository.ChannelCategoryRepository
import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.domain.model.categories.Category
import com.velnerix.bbm.app.domain.model.categories.CategoryGraph
import com.velnerix.bbm.app.net.api.MobileChannelApi
import com.velnerix.bbm.categories.usecase.GetCategoryUseCase
import com.velnerix.bbm.categories.usecase.SearchCategoriesUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import rx.Observable
import rx.schedulers.Schedulers
import stubs.backend.BackendServer
import usecases.GetSingleCategoryUseCase
import usecases.SearchCategories

/** Browsing the category tree: the root, a branch from the cached tree, a single category. */
@RunWith(RobolectricTestRunner::class)
class CategoriesTest {

    /**
     * Both schedulers run work on the calling thread, so every callback has fired before the use
     * case call returns and the asserts can follow at once.
     */
    private val immediate = object : SchedulerProvider {
        override fun io() = Schedulers.immediate()
        override fun mainThread() = Schedulers.immediate()
    }

    /**
     * The display name is the id in upper case and categoryRef repeats the id. A category counts
     * as a product lister exactly when it has no children.
     */
    private fun category(id: String, vararg children: String) = Category(
        type = null, id = id, displayName = id.uppercase(), htmlContentPath = null,
        subcategoryIds = children.toList(), isProductListerCategory = children.isEmpty(), categoryRef = id
    )

    private var graphLoads = 0
    private var failing = false

    private val repository = object : CategoryRepository {
        override fun getCategoryGraph(): Observable<CategoryGraph> {
            graphLoads++
            return if (failing) Observable.error(RuntimeException("offline"))
            else Observable.just(CategoryGraph("root", listOf(category("root", "tools", "garden"), category("tools", "drills"), category("drills"), category("garden"))))
        }
        override fun getCategory(categoryId: String): Observable<Category> = Observable.just(category(categoryId))
    }

    private val found = mutableListOf<String>()
    private val callback = object : SearchCategories.Callback {
        override fun onCategoriesFound(category: Category?, subcategories: List<Category>) {
            found += "${category?.id}:${subcategories.joinToString(",") { it.id }}"
        }
        override fun onError() { found += "error" }
    }

    @Test
    fun rootThenABranchFromTheCachedTree() {
        val useCase = SearchCategoriesUseCase(repository, immediate)
        useCase.search(null, callback)
        useCase.search("tools", callback)
        // The null search lists root's children, and the tools search lists drills.
        assertEquals(listOf("root:tools,garden", "tools:drills"), found)
        // Both searches share one load, because the second is answered from the tree the first one
        // cached in this use case.
        assertEquals(1, graphLoads)
    }

    @Test
    fun aFailedLoadReportsAnError() {
        failing = true
        SearchCategoriesUseCase(repository, immediate).search(null, callback)
        // onError is called and onCategoriesFound is not.
        assertEquals(listOf("error"), found)
    }

    @Test
    fun singleCategoryIsLoaded() {
        var loaded: Category? = null
        GetCategoryUseCase(repository, immediate).loadCategory("drills", object : GetSingleCategoryUseCase.CategoryListener {
            override fun onCategoryLoaded(category: Category) { loaded = category }
            override fun onError() {}
        })
        // loadCategory goes through getCategory, which here builds the category from the id asked
        // for.
        assertEquals("drills", loaded?.id)
    }

    @Test
    fun categoryTreeComesFromTheBackend() {
        val backend = BackendServer().start(0).pointAppHere()
        try {
            // This is a real Retrofit client, with the RxJava 1 call adapter matching the
            // rx.Observable results and Gson for the JSON.
            val api = Retrofit.Builder().baseUrl(backend.url())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(MobileChannelApi::class.java)
            val mapper = CategoryMapper()
            val graph = ChannelCategoryRepository(api, CategoryGraphMapper(mapper), mapper)
                .getCategoryGraph().toBlocking().first()
            assertEquals(true, graph.categories.isNotEmpty())
            // The root id must resolve to a category in the graph whose id matches it.
            assertEquals(graph.rootId, graph.getCategoryById(graph.rootId)?.id)
        } finally {
            // Stopped in finally so a failed assertion does not leave the server running.
            backend.stop()
        }
    }
}
