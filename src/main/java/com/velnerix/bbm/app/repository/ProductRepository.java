package com.velnerix.bbm.app.repository;

import com.velnerix.bbm.app.net.model.customer.CustomerDataRequestBody;

import rx.Observable;

/**
 * Reads and updates customer data by customer id.
 */
public interface ProductRepository {

    Observable updateCustomerData(String customerId, CustomerDataRequestBody data);
    Observable fetchCustomerData(String customerId);
}
