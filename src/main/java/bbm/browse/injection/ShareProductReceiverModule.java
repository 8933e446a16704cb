/*
 * Lets a ShareProductReceiver be injected through the class-keyed AndroidInjector map. This
 * factory builds a subcomponent that installs EmptyProductModule and injects the receiver instance
 * it was created for.
 */
package bbm.browse.injection;

import bbm.browse.product.details.di.EmptyProductModule;
import bbm.browse.product.details.view.ShareProductReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {ShareProductReceiverModule.ShareProductReceiverSubcomponent.class})
public abstract class ShareProductReceiverModule {
    private ShareProductReceiverModule() { }

    // The key matches only instances whose runtime class is exactly ShareProductReceiver.
    @Binds
    @IntoMap
    @ClassKey(ShareProductReceiver.class)
    abstract AndroidInjector.Factory<?> bindFactory(ShareProductReceiverSubcomponent.ShareProductReceiverSubcomponentFactory f);

    // A fresh subcomponent is created for each ShareProductReceiver that is injected.
    @Subcomponent(modules = EmptyProductModule.class)
    public interface ShareProductReceiverSubcomponent extends AndroidInjector<ShareProductReceiver> {
        @Subcomponent.Factory
        interface ShareProductReceiverSubcomponentFactory extends AndroidInjector.Factory<ShareProductReceiver> {}
    }
}
