/*
 * Marker contract that adds no members to BaseContract but gives transactions a type of their own.
 */
package bbm.transaction.transactions.domain;

import app.base.presenter.BaseContract;

public interface TransactionsContract extends BaseContract {
}
