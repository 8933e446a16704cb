package com.velnerix.bbm.app.repository;

import com.velnerix.bbm.app.domain.model.CustomerData;
import com.velnerix.bbm.app.net.model.customer.CustomerDataRequestBody;

import rx.Observable;

/**
 * Reads and updates the signed-in customer's data; the token names the session.
 */
public interface ProductRepository {

    Observable<CustomerData> updateCustomerData(String token, CustomerDataRequestBody data);
    Observable<CustomerData> getCustomerData(String token);
}
