/*
 * Dagger factory that yields a BaseBrowseView by handing the activity from its provider to
 * ActivityModule.provideView. The static create builds the factory, and the static
 * provideResultPresenter lets callers run the provision directly.
 */
package app.barcode.di;

import app.browse.view.BaseBrowseView;

import bbm.barcode.base.view.BarcodeScanningActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResultPresenterFactory implements Factory<BaseBrowseView> {
    private final ActivityModule module;

    private final javax.inject.Provider<BarcodeScanningActivity> activityProvider;

    public ResultPresenterFactory(ActivityModule module,
                                  javax.inject.Provider<BarcodeScanningActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public BaseBrowseView get() {
        // No activity is held by the factory; it is fetched from the provider each time get runs.
        return provideResultPresenter(module, activityProvider.get());
    }

    public static ResultPresenterFactory create(ActivityModule module,
                                                javax.inject.Provider<BarcodeScanningActivity> activityProvider) {
        return new ResultPresenterFactory(module, activityProvider);
    }

    public static BaseBrowseView provideResultPresenter(ActivityModule instance,
                                                        BarcodeScanningActivity activity) {
        // A null from provideView is turned into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
    }
}
