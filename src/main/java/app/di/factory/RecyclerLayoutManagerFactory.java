/*
 * Supplies a SnapHelper taken directly from the module's provideLayoutManager, with no other
 * dependencies. get() calls the module each time and throws NullPointerException if it returns
 * null.
 */
package app.di.factory;

import androidx.recyclerview.widget.SnapHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecyclerLayoutManagerFactory implements Factory<SnapHelper> {
    private final ProductDetailsModule module;

    public RecyclerLayoutManagerFactory(ProductDetailsModule productDetailsModule) {
        this.module = productDetailsModule;
    }

    public static RecyclerLayoutManagerFactory create(ProductDetailsModule productDetailsModule) {
        return new RecyclerLayoutManagerFactory(productDetailsModule);
    }

    public static SnapHelper provideRecyclerLayoutManager(ProductDetailsModule productDetailsModule) {
        return Preconditions.checkNotNullFromProvides(productDetailsModule.provideLayoutManager());
    }

    /**
     * The only state is the module, so the result is whatever provideLayoutManager returns on this
     * call.
     */
    @Override
    public SnapHelper get() {
        return provideRecyclerLayoutManager(this.module);
    }
}
