package bbm.browse.product.details.di;

import dagger.Module;

/**
 * The share receiver's subcomponent module: it declares no bindings, so the receiver gets only
 * what the app component already provides.
 */
@Module
public abstract class EmptyProductModule {
    private EmptyProductModule() { }
}
