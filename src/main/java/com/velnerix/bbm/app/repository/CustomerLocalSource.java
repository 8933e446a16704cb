/*
 * Holds customer data locally. It offers a synchronous read, a save, and an Observable for
 * watching changes.
 */
package com.velnerix.bbm.app.repository;

import com.velnerix.bbm.app.domain.model.CustomerData;

import rx.Observable;

public interface CustomerLocalSource {
    
    Observable<CustomerData> observeCustomer();

    CustomerData getCustomer();

    void saveCustomer(CustomerData customerData);
}
