/*
 * Customer contract keyed by id that mixes RxJava types with one Kotlin suspend call.
 * fetchCustomer is a suspend function in Java form: it takes a Continuation and returns Object.
 * Address lists go in as MarketingChannelSubmission lists, and observeCustomer emits
 * MarketingConsentChannel lists.
 */
package com.velnerix.bbm.app.repository;

import com.velnerix.bbm.app.domain.model.CustomerData;
import com.velnerix.bbm.app.domain.model.marketingChannel.MarketingChannelSubmission;
import com.velnerix.bbm.app.domain.model.marketingChannel.MarketingConsentChannel;

import java.util.List;

import kotlin.coroutines.Continuation;

import rx.Completable;
import rx.Observable;

public interface CustomerRepository {

    Observable<List<MarketingConsentChannel>> observeCustomer(String id);

    Object fetchCustomer(String id, Continuation $completion);

    Completable updateAddresses(String id, List<MarketingChannelSubmission> addresses);

    Observable<CustomerData> updateCustomer(String id, CustomerData customer);

    Completable deleteAddresses(String id, List<MarketingChannelSubmission> addresses);

    Completable removeAddress(String id, String addressId);

    Observable<CustomerData> updateAddress(String id, String addressId, CustomerData customer);
}
