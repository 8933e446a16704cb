package com.velnerix.bbm.app.repository;

import com.velnerix.bbm.app.domain.model.CustomerData;

import java.util.List;

import kotlin.coroutines.Continuation;

import rx.Completable;
import rx.Observable;

public interface CustomerRepository {

    Observable observeCustomer(String id);

    /**
     * Kotlin suspend function seen from Java: pass a Continuation; it returns either the result or
     * the suspension marker.
     */
    Object fetchCustomer(String id, Continuation $completion);

    Completable updateAddresses(String id, List addresses);

    Observable updateCustomer(String id, CustomerData customer);

    Completable deleteAddresses(String id, List addresses);

    Completable removeAddress(String id, String addressId);

    Observable updateAddress(String id, String addressId, CustomerData customer);
}
