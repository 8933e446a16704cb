/*
 * Loads and saves CustomerData as Observables; the save emits a CustomerData in return.
 */
package com.velnerix.bbm.app.repository;

import com.velnerix.bbm.app.domain.model.CustomerData;

import rx.Observable;

public interface CustomerDataSource {

    Observable<CustomerData> loadCustomerData();
    Observable<CustomerData> saveCustomerData(CustomerData customer);
}
