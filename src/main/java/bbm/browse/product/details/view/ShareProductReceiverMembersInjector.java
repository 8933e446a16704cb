package bbm.browse.product.details.view;

import bbm.browse.product.details.analytics.ShareAnalytics;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the ShareAnalytics field of an existing ShareProductReceiver. It must run before the
 * receiver reads analyticsShareUseCase.
 */
public final class ShareProductReceiverMembersInjector 
        implements MembersInjector<ShareProductReceiver> {

    private Provider<ShareAnalytics> dependencyProvider;

    public ShareProductReceiverMembersInjector() 
    {
        super();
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

    public static void setDependency(ShareProductReceiver instance, ShareAnalytics dependency) 
    {
        // Plain field write, so a second injection replaces the earlier value.
        instance.analyticsShareUseCase = dependency;
    }
}
