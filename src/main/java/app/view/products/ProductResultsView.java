/*
 * Declares the calls made on a product results list. These cover initial, appended and updated
 * products; the loading footer and indicators; empty, no-result and error states; retry; search
 * bar visibility; the filter badge; and scroll position.
 */
package app.view.products;

import com.velnerix.bbm.app.domain.model.Meta;
import com.velnerix.bbm.app.domain.model.Product;
import com.velnerix.bbm.app.domain.model.sort.Sorting;

import java.util.List;

public interface ProductResultsView {

    void appendProducts(List<Sorting> sorting);

    void showErrorDialog();

    void showInitialProducts(List<Product> products, Meta meta);

    void showRetry();

    /**
     * Takes meta before the list, the reverse of showInitialProducts.
     */
    void updateProducts(Meta meta, List<Product> deals);

    void clearProducts();

    void showLoadMoreError();

    void hideLoadingFooter();

    void hideEmptyView();

    void showNoResults();

    void showEmpty();

    void showLoadingFooter();

    void hideLoading();

    void restorePosition();

    void showEmptyMessage(String emptyMessage);

    void dismissLoading();

    void showSearchBar();

    void hideSearchBar();

    void showFilterBadge();

    void scrollToFirst();
}
