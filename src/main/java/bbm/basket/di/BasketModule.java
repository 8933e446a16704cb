/*
 * Registers BasketFragment with Dagger's Android injection. The subcomponent below, built from
 * BasketFragmentModule, injects a BasketFragment, and its factory is bound into the class-keyed
 * injector map.
 */
package bbm.basket.di;

import com.velnerix.bbm.basket.injector.BasketFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BasketModule.BasketSubcomponent.class)
public abstract class BasketModule {

    /**
     * Private constructor: the module is abstract, holds only a binding and is never instantiated.
     */
    private BasketModule() {
    }

    @Subcomponent(modules = BasketFragmentModule.class)
    public interface BasketSubcomponent extends AndroidInjector<BasketFragment> {
        @Subcomponent.Factory
        interface BasketSubcomponentFactory extends AndroidInjector.Factory<BasketFragment> {}
    }

    /**
     * Keyed by BasketFragment.class so that the Android injector map returns this subcomponent's
     * factory when a BasketFragment is injected.
     */
    @Binds
    @ClassKey(BasketFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindSubcomponentFactory(BasketSubcomponent.BasketSubcomponentFactory builderOfSubcomponent);

}
