/*
 * Dagger factory that builds a RelatedProductsRepositoryImpl from six inputs: a
 * RelatedProductsApi, a CustomerLocalSource, an InstanceID, a SessionId, a RelatedProductEanMapper
 * and AccountSettings. Each get() call reads every provider again and passes the results to the
 * static provider method, so each call returns a new repository. create() only stores the
 * providers.
 */
package com.velnerix.bbm.app.repository;

import javax.inject.Provider;

import com.google.android.gms.iid.InstanceID;
import com.velnerix.bbm.app.analytics.SessionId;
import com.velnerix.bbm.app.net.api.RelatedProductsApi;
import com.velnerix.bbm.app.net.model.relatedproducts.RelatedProductEanMapper;

import dagger.internal.Factory;

import app.config2.AccountSettings;

public final class RelatedProductsFactory implements Factory {

    /**
     * Fields are declared alphabetically, not in constructor order. The constructor, create() and
     * provider() all use the order api, local source, instance id, session id, mapper, settings.
     */
    private final Provider accountSettingsProvider;
    private final Provider instanceIdProvider;
    private final Provider localSourceProvider;
    private final Provider relatedProductEanMapperProvider;
    private final Provider relatedProductsApiProvider;
    private final Provider sessionIdProvider;

    /**
     * All six parameters are raw Provider, so passing them in the wrong order still compiles. The
     * mistake only shows up as a ClassCastException in get().
     */
    public RelatedProductsFactory(
            Provider relatedProductsApiProvider,
            Provider localSourceProvider,
            Provider instanceIdProvider,
            Provider sessionIdProvider,
            Provider relatedProductEanMapperProvider,
            Provider accountSettingsProvider
    ) {
        this.relatedProductsApiProvider = relatedProductsApiProvider;
        this.localSourceProvider = localSourceProvider;
        this.instanceIdProvider = instanceIdProvider;
        this.sessionIdProvider = sessionIdProvider;
        this.relatedProductEanMapperProvider = relatedProductEanMapperProvider;
        this.accountSettingsProvider = accountSettingsProvider;
    }

    @Override
    public RelatedProductsRepositoryImpl get() {
        // Values are requested in constructor order. A provider that throws stops construction
        // before the later providers are read.
        return provider(
                (RelatedProductsApi) this.relatedProductsApiProvider.get(),
                (CustomerLocalSource) this.localSourceProvider.get(),
                (InstanceID) this.instanceIdProvider.get(),
                (SessionId) this.sessionIdProvider.get(),
                (RelatedProductEanMapper) this.relatedProductEanMapperProvider.get(),
                (AccountSettings) this.accountSettingsProvider.get()
        );
    }

    public static RelatedProductsFactory create(
            Provider relatedProductsApiProvider,
            Provider localSourceProvider,
            Provider instanceIdProvider,
            Provider sessionIdProvider,
            Provider relatedProductEanMapperProvider,
            Provider accountSettingsProvider
    ) {
        return new RelatedProductsFactory(relatedProductsApiProvider, localSourceProvider,
                instanceIdProvider, sessionIdProvider, relatedProductEanMapperProvider,
                accountSettingsProvider
        );
    }

    /**
     * Argument order must match the RelatedProductsRepositoryImpl constructor, which receives the
     * values unchanged.
     */
    public static RelatedProductsRepositoryImpl provider(
            RelatedProductsApi api,
            CustomerLocalSource customerLocalSource,
            InstanceID instanceId,
            SessionId sessionId,
            RelatedProductEanMapper relatedProductEanMapper,
            AccountSettings accountSettings
    ) {
        return new RelatedProductsRepositoryImpl(api, customerLocalSource, instanceId, sessionId,
                relatedProductEanMapper, accountSettings
        );
    }
}
