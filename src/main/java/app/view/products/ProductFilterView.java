/*
 * Declares a product listing view that the caller both drives and reads. Setters and show methods
 * cover titles, query, category, brand, sorting, filters, facets, products, paging and loading.
 * There are also four getters (meta, query, category, sorting) and two boolean queries,
 * isFilterOpen and hasMoreResults.
 */
package app.view.products;

import com.velnerix.bbm.app.domain.model.Meta;
import com.velnerix.bbm.app.domain.model.Product;
import com.velnerix.bbm.app.domain.model.sort.Sorting;
import com.velnerix.bbm.app.domain.usecase.product.ProductImportUseCase;

import java.util.List;

public interface ProductFilterView {
    Meta getMeta();

    String getQuery();

    void applySorting(Sorting sorting);

    void showTitle(String name);

    void resetFilters();

    String getCategory();

    void hideSortDialog();

    void showBrand(String brand);

    void setMeta(Meta meta);

    void showSearchTitle(String name);

    void showFilters(List<Product> filters);

    void showCategory(String category);

    void clearResults();

    void setRefreshing(boolean b);

    void showQuery(String query);

    /**
     * Takes a boxed Integer, unlike the int result count setter, so callers may pass null.
     */
    void setPageNumber(Integer pageNumber);

    void showProduct(Product product);

    void setSortLabel(String sort);

    void showSortDialog();

    void setFiltersEnabled(boolean b);

    /**
     * Receives the product list together with its Meta in one call.
     */
    void showProducts(List<Product> products, Meta meta);

    void setLoading(boolean setLoading);

    boolean isFilterOpen();

    Sorting getSorting();

    void setFilterPanelVisible(boolean b);

    void setSorting(Sorting sorting);

    void setEmptyVisible(boolean b);

    void showFacets(ProductImportUseCase.ProductEntryMethod facet);

    void setResultCount(int resultCount);

    boolean hasMoreResults();
}
