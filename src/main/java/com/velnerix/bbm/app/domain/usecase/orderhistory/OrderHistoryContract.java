/*
 * Marker contract for the order history screen that adds nothing to BaseContract.
 */
package com.velnerix.bbm.app.domain.usecase.orderhistory;

import app.base.presenter.BaseContract;

public interface OrderHistoryContract extends BaseContract {
}
