/*
 * Supplies a ListPresenterView from a MyOrdersPresenter: get resolves the presenter through its
 * provider, and OrderHistoryModule.provideOrderHistoryPresenter yields the ListPresenterView.
 */
package app.view.di;

import javax.inject.Provider;
import app.listing.ListPresenterView;
import app.myorders.presenter.MyOrdersPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterFactory implements Factory<ListPresenterView> {
    private final OrderHistoryModule module;

    private final Provider<MyOrdersPresenter> stateProvider;

    public PresenterFactory(OrderHistoryModule module, Provider<MyOrdersPresenter> stateProvider) {
        this.module = module;
        this.stateProvider = stateProvider;
    }

    @Override
    public ListPresenterView get() {
        // The presenter is requested on each call; whether it is shared depends on how its
        // provider is scoped.
        return providePresenter(module, stateProvider.get());
    }

    public static PresenterFactory create(OrderHistoryModule module,
            Provider<MyOrdersPresenter> stateProvider) {
        return new PresenterFactory(module, stateProvider);
    }

    public static ListPresenterView providePresenter(OrderHistoryModule instance,
            MyOrdersPresenter presenter) {
        // Throws NullPointerException via Dagger's Preconditions if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideOrderHistoryPresenter(presenter));
    }
}
