/*
 * Adds showing a query text to the Dismissable calls.
 */
package app.feature.contract;

import app.presenter.contract.Dismissable;

public interface SearchViewContract extends Dismissable {
    void showQuery(String query);
}
