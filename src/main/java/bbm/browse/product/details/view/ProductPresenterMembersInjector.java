package bbm.browse.product.details.view;

import bbm.browse.product.details.analytics.ShareAnalytics;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the ShareAnalytics field of an already-built ProductShareHelper. ProductPresenterFactory
 * also uses setDependency.
 */
public final class ProductPresenterMembersInjector 
        implements MembersInjector<ProductShareHelper> {

    private Provider<ShareAnalytics> dependencyProvider;

    public ProductPresenterMembersInjector() 
    {
        super();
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

    public static void setDependency(ProductShareHelper instance, ShareAnalytics dependency) 
    {
        // Plain field write, so injecting again replaces the earlier value.
        instance.analyticsProductShareUseCase = dependency;
    }
}
