/*
 * Adds showing a suggestion for a query to the LoadingView calls.
 */
package app.feature.contract;

import app.presenter.contract.LoadingView;

public interface SearchPresenterContract extends LoadingView {
    void showSuggestion(String query);
}
