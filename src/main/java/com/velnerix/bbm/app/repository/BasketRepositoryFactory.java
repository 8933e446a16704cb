/*
 * Dagger factory that builds a CustomerRepositoryImpl from a CustomerAccountApi, a CustomerService
 * and four mappers. get() reads all six providers on every call and forwards the values to the
 * static provider method, so each call returns a new repository. create() only stores the
 * providers. The type produced follows from the return type of provider().
 */
package com.velnerix.bbm.app.repository;

import javax.inject.Provider;

import com.velnerix.bbm.app.mapper.AccountActivationMapper;
import com.velnerix.bbm.app.mapper.CustomerEmailInfoMapper;
import com.velnerix.bbm.app.mapper.CustomerMobileInfoMapper;
import com.velnerix.bbm.app.net.api.CustomerAccountApi;
import com.velnerix.bbm.app.net.api.CustomerService;
import com.velnerix.bbm.app.net.model.customer.CustomerMapper;

import dagger.internal.Factory;

public final class BasketRepositoryFactory implements Factory {

    /**
     * Each Provider field is raw, so nothing ties it to a type until get() casts the value it
     * returns.
     */
    private final Provider customerAccountApiProvider;
    private final Provider customerServiceProvider;
    private final Provider customerMobileInfoMapperProvider;
    private final Provider customerEmailInfoMapperProvider;
    private final Provider customerMapperProvider;
    private final Provider accountActivationMapperProvider;

    /**
     * The constructor and create() take the six providers in the same order as the fields;
     * swapping two still compiles, since all are Provider, but fails at runtime.
     */
    public BasketRepositoryFactory(
            Provider customerAccountApiProvider,
            Provider customerServiceProvider,
            Provider customerMobileInfoMapperProvider,
            Provider customerEmailInfoMapperProvider,
            Provider customerMapperProvider,
            Provider accountActivationMapperProvider
    ) {
        this.customerAccountApiProvider = customerAccountApiProvider;
        this.customerServiceProvider = customerServiceProvider;
        this.customerMobileInfoMapperProvider = customerMobileInfoMapperProvider;
        this.customerEmailInfoMapperProvider = customerEmailInfoMapperProvider;
        this.customerMapperProvider = customerMapperProvider;
        this.accountActivationMapperProvider = accountActivationMapperProvider;
    }

    @Override
    public CustomerRepositoryImpl get() {
        // Values are fetched in field order and cast one by one. If a provider is bound to the
        // wrong type, the ClassCastException is thrown here, at injection time, not when the
        // factory is created.
        return provider(
                (CustomerAccountApi) this.customerAccountApiProvider.get(),
                (CustomerService) this.customerServiceProvider.get(),
                (CustomerMobileInfoMapper) this.customerMobileInfoMapperProvider.get(),
                (CustomerEmailInfoMapper) this.customerEmailInfoMapperProvider.get(),
                (CustomerMapper) this.customerMapperProvider.get(),
                (AccountActivationMapper) this.accountActivationMapperProvider.get()
        );
    }

    public static BasketRepositoryFactory create(
            Provider customerAccountApiProvider,
            Provider customerServiceProvider,
            Provider customerMobileInfoMapperProvider,
            Provider customerEmailInfoMapperProvider,
            Provider customerMapperProvider,
            Provider accountActivationMapperProvider
    ) {
        return new BasketRepositoryFactory(
                customerAccountApiProvider,
                customerServiceProvider,
                customerMobileInfoMapperProvider,
                customerEmailInfoMapperProvider,
                customerMapperProvider,
                accountActivationMapperProvider
        );
    }

    /**
     * Static, so callers already holding the six values can build the repository without a
     * factory. Its parameter order must match the CustomerRepositoryImpl constructor order below.
     */
    public static CustomerRepositoryImpl provider(
            CustomerAccountApi customerAccountApi,
            CustomerService customerService,
            CustomerMobileInfoMapper customerMobileInfoMapper,
            CustomerEmailInfoMapper customerEmailInfoMapper,
            CustomerMapper customerMapper,
            AccountActivationMapper accountActivationMapper
    ) {
        // Arguments pass through unchanged and in the order received: the account API, the
        // service, the mobile and email info mappers, the customer mapper, then the activation
        // mapper.
        return new CustomerRepositoryImpl(customerAccountApi, customerService,
                customerMobileInfoMapper, customerEmailInfoMapper,
                customerMapper, accountActivationMapper
        );
    }
}
