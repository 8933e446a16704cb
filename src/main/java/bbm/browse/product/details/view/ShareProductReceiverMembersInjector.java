/*
 * Each injection asks the stored provider for one ProductShareTracker and writes it into the
 * receiver's analyticsUseCase field, replacing any earlier value.
 */
package bbm.browse.product.details.view;

import bbm.browse.product.details.analytics.ProductShareTracker;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the ProductShareTracker field of an existing ShareProductReceiver. It must run before the
 * receiver reads analyticsShareUseCase.
 */
public final class ShareProductReceiverMembersInjector 
        implements MembersInjector<ShareProductReceiver> {

    /**
     * Read on every injection and not reassigned after the constructor.
     */
    private Provider<ProductShareTracker> dependencyProvider;

    public ShareProductReceiverMembersInjector(Provider<ProductShareTracker> dependencyProvider) 
    {
        super();
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public void injectMembers(ShareProductReceiver instance) 
    {
        injectReceiver(instance);
    }

    public void injectReceiver(ShareProductReceiver instance) 
    {
        setDependency(instance, dependencyProvider.get());
    }

    /**
     * Static, so a tracker can be assigned without an injector or provider; the value is stored
     * unchecked, null included.
     */
    public static void setDependency(ShareProductReceiver instance, ProductShareTracker dependency) 
    {
        instance.analyticsUseCase = dependency;
    }
}
