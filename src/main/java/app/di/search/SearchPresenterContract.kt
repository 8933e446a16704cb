/*
 * Carries the search screen's input to its presenter: typed text, a chosen term and its entry
 * method, a type-ahead product, a scan request, category searches and cancelling.
 */
package app.di.search

import com.velnerix.bbm.app.domain.usecase.product.ProductImportUseCase

/** What the search screen asks of SearchPresenter. */
interface SearchPresenterContract {

    fun onStart()

    fun onSearchTextChanged(searchText: String)

    fun onSearchTermSelected(searchTerm: String?, entryMethod: ProductImportUseCase.ProductEntryMethod?)

    fun onTypeaheadEntryClicked(productId: String)

    fun onBarcodeScanRequested()

    fun searchInCategory(term: String, categoryId: String, attributeType: String)

    fun restoreSearchText()

    fun cancelSearch()
}
