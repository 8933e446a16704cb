/*
 * Each injection asks the stored provider for a ProductShareTracker and writes it into the share
 * helper's trackShareUseCase field, replacing any earlier value.
 */
package bbm.browse.product.details.view;

import bbm.browse.product.details.analytics.ProductShareTracker;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the ProductShareTracker field of an already-built ProductShareHelper. ProductPresenterFactory
 * also uses setDependency.
 */
public final class ProductPresenterMembersInjector 
        implements MembersInjector<ProductShareHelper> {

    private Provider<ProductShareTracker> dependencyProvider;

    public ProductPresenterMembersInjector(Provider<ProductShareTracker> dependencyProvider) 
    {
        super();
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public void injectMembers(ProductShareHelper instance) 
    {
        injectPresenter(instance);
    }

    public void injectPresenter(ProductShareHelper instance) 
    {
        setDependency(instance, dependencyProvider.get());
    }

    /**
     * Static and free of injector state, so a tracker can be assigned directly without a provider;
     * no null check is made.
     */
    public static void setDependency(ProductShareHelper instance, ProductShareTracker dependency) 
    {
        instance.trackShareUseCase = dependency;
    }
}
